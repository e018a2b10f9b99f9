/*
 * Marks the mod timer_mo; constructing this empty class runs no code.
 */
package net.mcreator.timermo;

import net.neoforged.fml.common.Mod;

@Mod("timer_mo")
public class TimerMoMod {
}
