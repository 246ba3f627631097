// Stand-in for a Bukkit server: loads the plug-in named by plugin.yml on the class path.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public void load() throws Exception {
		BufferedReader yml = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), "UTF-8"));
		String main = null;
		for(String line = yml.readLine(); line != null; line = yml.readLine()) {
			if(line.startsWith("main:")) {
				main = line.substring(5).trim();
			}
		}
		JavaPlugin plugin = (JavaPlugin)Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}
}
