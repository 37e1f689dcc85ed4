/*
 * Holds one move: its Id into Game's arrays, its raw gesture resource, the label shown on a hit
 * and its base bear kill count.
 */
package com.syderia.games.evilbears;

public class MoveModel 
{
	public int Id;
	public int ResourceId;
	public String DisplayName;
	public int KillsThisManyBears;
	
	public MoveModel(int id, int resourceId, String displayName, int KillsHowManyBears)
	{
		this.Id = id;
		this.ResourceId = resourceId;
		this.DisplayName = displayName;
		this.KillsThisManyBears = KillsHowManyBears;
	}
}
