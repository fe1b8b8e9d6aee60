/*
 * Drops a player's open question when they leave the server, so stored questions belong only to
 * players who are still online.
 */
package de.pridaren.HKSupport;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class listener implements Listener{
	
	  @EventHandler
	    public void onPlayerQuit(PlayerQuitEvent e){
	        final Player p = e.getPlayer();
	        
	        // Membership in the list decides the removal, and both structures are cleared together
	        // to stay in step.
	        if(SupportData.lAnfragen.contains(p.getName())){
	            SupportData.lAnfragen.remove(p.getName());
	            SupportData.anfragen.remove(p.getName());
	        }
	    }

}
