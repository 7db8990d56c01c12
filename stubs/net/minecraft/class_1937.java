// Stand-in for the game's level; the project's code only passes it on.
package net.minecraft;

public class class_1937 {
}
