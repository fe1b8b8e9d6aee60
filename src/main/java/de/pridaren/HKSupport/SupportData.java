/*
 * Shared static store of open questions: the map holds each asker's question text by player name,
 * and the list keeps the same names in the order asked.
 */
package de.pridaren.HKSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;

public class SupportData {
	
	public static List<String> lAnfragen = new ArrayList<String>();
	public static HashMap<String, String> anfragen = new HashMap<String, String>();
	
	   /**
	    * True when the player's name has an entry in the map.
	    */
	   public static boolean bFrage(Player p){
	        if(anfragen.containsKey(p.getName())){
	            return true;
	        }else{
	            return false;
	        }
	    }

}
