/*
 * Handles the /support command in two modes chosen by permission: holders of support.op get a help
 * screen and the status, antworten and list subcommands, while everyone else can submit one
 * question at a time. A question's text goes into the shared SupportData map and the asker's name
 * into its list, both keyed by player name, and answering removes both entries. Staff who are
 * online at that moment are told of each new question by chat. Only players are served, and other
 * senders get no reply.
 */
package de.pridaren.HKSupport.Befehle;

import de.pridaren.HKSupport.SupportData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSupport implements CommandExecutor{

	/**
	 * Always returns true, so Bukkit never prints the command's registered usage text; bad input
	 * is answered only by the code's own usage messages.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		// Console and other non-player senders skip everything and reach the final return without
		// any message.
		if(sender instanceof Player){
			Player p = (Player)sender;
			
			// The permission alone picks the branch, so a staff member who types /support followed
			// by words gets subcommand handling and never the question path.
			if(p.hasPermission("support.op")){
				//Betreuer Kommandos!
				if(args.length==0){
					p.sendMessage(ChatColor.AQUA+"---------- " + ChatColor.GOLD + ChatColor.BOLD + "Support" + ChatColor.AQUA + " ----------");
		            p.sendMessage(ChatColor.GOLD + "Eine Frage beantworten: " + ChatColor.DARK_AQUA + "/support antworten <Spieler> <Antwort>" );
		            p.sendMessage(ChatColor.GOLD + "Liste der Spieler die eine Frage haben: " + ChatColor.DARK_AQUA + "/support list" );
		            p.sendMessage(ChatColor.GOLD + "Der SupportStatus eines Spielers: " + ChatColor.DARK_AQUA + "/support status <Spieler>" );
		            p.sendMessage(ChatColor.GOLD + "Plugin by: " + ChatColor.RED + "pluginautor" );
		            p.sendMessage(ChatColor.GOLD + "Version: " + ChatColor.AQUA + "1.1" );
				}else{
				
		            //Kommand: status
		            if(args[0].equalsIgnoreCase("status")){
		            	
		            	// Exactly two arguments are accepted, the subcommand and one name; more
		            	// words lead to the usage line.
		            	if(args.length==2){
			                
		            		// A null result is treated as the player not being online.
		            		Player spieler = Bukkit.getPlayer(args[1]);
			                
			                if(spieler!=null){
			                	
			                	p.sendMessage(ChatColor.GOLD + "Der SupportStatus der Spielers " + ChatColor.DARK_AQUA + spieler.getName() + ChatColor.GOLD + ":" );
				                p.sendMessage(ChatColor.AQUA + "Hat eine Frage: " + ChatColor.DARK_AQUA + SupportData.bFrage(spieler));
				                
				                // The map lookup supplies the stored question text, while bFrage
				                // above only reports whether one exists.
				                if(SupportData.anfragen.containsKey(spieler.getName())){
				                    p.sendMessage(ChatColor.AQUA + "Seine Frage: " + ChatColor.DARK_AQUA  + SupportData.anfragen.get(spieler.getName()));
				                }else{
				                    p.sendMessage(ChatColor.AQUA + "Seine Frage: " + ChatColor.RED + "(Hat keine Frage)");
				                }
			                }else{
			                	p.sendMessage(ChatColor.RED + "Dieser Spieler ist nicht online!");
			                }
		            	}else{
		            		p.sendMessage(ChatColor.GOLD + "Benutzung: " + ChatColor.AQUA + "/support status <Spieler>");
		            	}
		            
		            }else{
		            	
		                //Kommand: antworten
		                if(args[0].equalsIgnoreCase("antworten")){
		                	
		                	// At least three arguments are needed, so the answer has one word or
		                	// more; for example, /support antworten Alex Try spawn gives args of
		                	// length 4.
		                	if(args.length>2){
				                
		                		Player spieler = Bukkit.getPlayer(args[1]);
				                if(spieler!=null){
				                	
				                	if(SupportData.anfragen.containsKey(spieler.getName())){
				                		String Antwort = "";
										
										// Joins args from index 2 onward with single spaces, so
										// the example above yields the answer "Try spawn".
										for(int i = 2; i<args.length; i++){
											if(i==2){
												Antwort = Antwort+args[i];
											}else{
												Antwort = Antwort+" "+args[i];
											}
										}
				                		
				                		//Sendet Spieler Antwort
				                		spieler.sendMessage(ChatColor.AQUA + "Du hast eine Antwort auf deine Frage: " + ChatColor.DARK_AQUA + SupportData.anfragen.get(spieler.getName()) + ChatColor.AQUA + " erhalten!");
					                    // The message before this one reads the question from the
					                    // map, which is why the removals below must stay after the
					                    // messages.
					                    spieler.sendMessage(ChatColor.YELLOW + "Antwort: " + ChatColor.GOLD + Antwort);
					                    
					                    //Sendet Support Antwort
					                    p.sendMessage(ChatColor.GREEN + "Du hast die Frage des Spielers " + spieler.getName() + " erfolgreich beantwortet!");
				                		
					                    //Entfernt die Frage des Spielers
					                    SupportData.anfragen.remove(spieler.getName());
					                    // The list entry is dropped along with the map entry,
					                    // keeping list and status in agreement.
					                    SupportData.lAnfragen.remove(spieler.getName()); 
					                    
					                    return true;
									}else{
										p.sendMessage(ChatColor.RED + "Dieser Spieler braucht keinen Support!");
										}
								}else{
									p.sendMessage(ChatColor.RED + "Dieser Spieler ist nicht online!");
									}
							}else{
								p.sendMessage(ChatColor.GOLD + "Benutze: " + ChatColor.AQUA+ "/support antworten <Spieler> <Antwort>");
								}
					
							}else{ 
					
				                //Kommand: list
								if(args[0].equalsIgnoreCase("list")){
									
									// The list subcommand takes no further words.
									if(args.length==1){
										
										String player = "";
										// Iterates the list rather than the map, so names appear
										// in the order the questions were asked, each followed by
										// " | ".
										for(String s : SupportData.lAnfragen){
											player = player + ChatColor.YELLOW + s + ChatColor.AQUA + " | "; 
											}
										if(!player.equals("")){
											// The substring trims the last two characters of the
											// trailing separator, and the count comes from the
											// list size.
											p.sendMessage(ChatColor.DARK_AQUA + "Es brauchen " + ChatColor.RED + SupportData.lAnfragen.size() + ChatColor.DARK_AQUA + " Spieler Support: " + player.substring(0, player.length()-2));
											return true;
										}else{
											p.sendMessage(ChatColor.GREEN + "Zur Zeit braucht kein Spieler Support.");
											return true;
										}
									}else{
										p.sendMessage(ChatColor.GOLD + "Benutzung: " + ChatColor.AQUA + "/support list");
									}
								}else{
									
									// Any other first word gets a general usage hint.
									p.sendMessage(ChatColor.GOLD + "Benutze: " + ChatColor.AQUA + "/support");
								}
							}
						}
					}
					
				}else{
					//Spieler Kommandos!
					if(args.length>0){
						//Frage stellen
                        if(!SupportData.lAnfragen.contains(p.getName())){
                        	
                            // The question is the whole argument list joined with single spaces,
                            // so /support wie geht das stores "wie geht das".
                            String Frage = "";
							
							for(int i = 0; i<args.length; i++){
								if(i==0){
									Frage = Frage+args[i];
								}else{
									Frage = Frage+" "+args[i];
								}
							}
                            
                            // Only staff who are online now are notified; staff who join later can
                            // find the question through list or status.
                            for (Player supporter : Bukkit.getServer().getOnlinePlayers()) 
                            {
                                if(supporter.hasPermission("support.op"))
                                {
                                    supporter.sendMessage(ChatColor.RED + "[Support] " + ChatColor.YELLOW + p.getDisplayName() + " braucht Support!");
                                    supporter.sendMessage(ChatColor.RED + "[Support] " + ChatColor.YELLOW + "Frage: " + ChatColor.AQUA + Frage);
                                }
                            }
                            
                            // Stored under the account name, not the display name shown in the
                            // notice, because the answer command, status and the quit listener all
                            // look up by getName.
                            SupportData.anfragen.put(p.getName(), Frage);
                            SupportData.lAnfragen.add(p.getName());
                            
                            p.sendMessage(ChatColor.GREEN + "Deine Frage wurde an die Admins versendet!");
                            
                            return true;
                        }else{
                            // A player with an open question cannot replace it; asking again only
                            // repeats a reminder by name to the online staff.
                            p.sendMessage(ChatColor.RED + "Du hast bereits eine Frage gestellt!");
                            
                            //Sendet Admins das der Spieler Hilfe braucht
                            for(Player supporter : Bukkit.getOnlinePlayers()){
                                if(supporter.hasPermission("support.op")){
                                	
                                    supporter.sendMessage(ChatColor.RED + p.getName() + " hat eine Frage! Helft ihm!");
                                }
                            }
                            return true;
                        }
					}else{
						// A non-staff player who types just /support gets this usage hint.
						p.sendMessage(ChatColor.GOLD + "Benutze: " + ChatColor.AQUA + "/support <Frage>");
					}
				}
			}
			
			return true;
	}

}
