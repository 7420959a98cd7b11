// Stand-in for the Bukkit API, not the real one: only what WarnSystem and the stand-in server call.
package org.bukkit.command;

public class Command {
}
