// Stand-in for the game's class of the same name.
package net.minecraft.command;

public class CommandException extends Exception {
}
