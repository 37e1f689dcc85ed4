package com.syderia.games.evilbears;

import java.util.Random;

/**
 * Values shared by the screens.
 */
public class Constants 
{
	/** The one random source for tips, moves and bears. */
	public static Random TheDice = new Random();
}
