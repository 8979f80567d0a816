/* Stand-in for LaunchWrapper's LaunchClassLoader. */
package net.minecraft.launchwrapper;

public class LaunchClassLoader {}
