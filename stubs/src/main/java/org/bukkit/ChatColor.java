// Stand-in for the Bukkit API of a Minecraft server: a colour code, the section sign and the code's character.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_AQUA('3'), GOLD('6'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
