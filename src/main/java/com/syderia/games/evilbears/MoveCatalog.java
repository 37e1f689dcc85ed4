/*
 * Lists every move the game can ask for, with its gesture file, label and base bear kill count.
 * Game draws moves by position and lower levels leave out the tail, so the last moves appear only
 * at higher levels.
 */
package com.syderia.games.evilbears;

public class MoveCatalog 
{
	public static final MoveModel[] GAME_MOVES =
	{
    	//Id indexes the gesture library arrays in Game
    	new MoveModel(0,R.raw.bear1,"Kick",1),
    	new MoveModel(1,R.raw.bear2,"Seven Up",1),
    	new MoveModel(2,R.raw.bear3,"Chopper Stopper",1),
    	new MoveModel(3,R.raw.bear4,"Mega",1),
    	new MoveModel(4,R.raw.bears7,"Big Three",1),
    	new MoveModel(5,R.raw.bearx,"Mountains",1),
    	new MoveModel(6,R.raw.bearz,"Zoro",1),
    	new MoveModel(7,R.raw.arrowx,"Arrow",1),
    	new MoveModel(8,R.raw.slashx,"Slash",1),
    	
    	new MoveModel(11,R.raw.wavex,"Wave +2 Bears",2),
    	new MoveModel(12,R.raw.fourx,"FourX +2 Bears",2),
    	new MoveModel(9,R.raw.swooshx,"Swoosh! +3 Bears",3),
    	new MoveModel(10,R.raw.toughx,"Toughie! +5 Bears",5),
    	new MoveModel(13,R.raw.bear_ultra,"ULTRA!!! +8 Bears",8)

    	};
}
