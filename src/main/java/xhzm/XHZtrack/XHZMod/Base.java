/*
 * Entry point of the plugin. On enable it creates the Location and Inventory data folders when
 * they are missing and stores itself in a static instance. It then binds the xhzmod command to a
 * Commands executor and registers twelve listener objects with the server's plugin manager. The
 * folders are created first, so Commands finds them in place when it reads and writes its
 * per-player YAML files.
 */
package xhzm.XHZtrack.XHZMod;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import xhzm.XHZtrack.XHZMod.command.Commands;
import xhzm.XHZtrack.XHZMod.events.DropItem;
import xhzm.XHZtrack.XHZMod.events.FreezeItem;
import xhzm.XHZtrack.XHZMod.events.KickItem;
import xhzm.XHZtrack.XHZMod.events.KillItem;
import xhzm.XHZtrack.XHZMod.events.LeaveEasy;
import xhzm.XHZtrack.XHZMod.events.MoveEvent;
import xhzm.XHZtrack.XHZMod.events.PlayerJoin;
import xhzm.XHZtrack.XHZMod.events.QuitWithGameOriaMod;
import xhzm.XHZtrack.XHZMod.events.ReloadPreprocess;
import xhzm.XHZtrack.XHZMod.events.SuspectInventory;
import xhzm.XHZtrack.XHZMod.events.TPPlayerRandom;
import xhzm.XHZtrack.XHZMod.events.TakeDropItem;

public class Base extends JavaPlugin {
	
	/**
	 * Creates the Location and Inventory folders under plugins/XHZMod when absent, parents
	 * included, and does nothing when they already exist.
	 */
	public static void checkFileExist()
	{
		File locDir = new File("plugins//XHZMod//Location");
		File invDir = new File("plugins//XHZMod//Inventory");

		if(!locDir.exists())
		{
			locDir.mkdirs();
		}
		
		if(!invDir.exists())
		{
			invDir.mkdirs();
		}
	}
	
	/**
	 * Set in onEnable and null until the plugin has been enabled, so getInstance cannot be relied
	 * on before then.
	 */
	public static Base instance;
	
    public static Base getInstance()
    {
        return instance;
    }
	
	public void onEnable() {
		
		checkFileExist();
		
		// Assigned before any listener is registered, so getInstance already returns this plugin
		// by the time events can reach them.
		instance = this;
		
		// getCommand looks up the command declared in the plugin's plugin.yml. The Commands
		// constructor ignores the plugin passed to it.
		this.getCommand("xhzmod").setExecutor(new Commands(this));
		Bukkit.getServer().getPluginManager().registerEvents(new TPPlayerRandom(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new QuitWithGameOriaMod(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new DropItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new KillItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new KickItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new TakeDropItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new FreezeItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new MoveEvent(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new SuspectInventory(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new ReloadPreprocess(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new LeaveEasy(), this);

	}
	
	public void onDisable() {}
}
