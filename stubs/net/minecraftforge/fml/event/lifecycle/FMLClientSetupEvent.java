// Stand-in for Forge's FMLClientSetupEvent: fired once on the mod bus as a client starts.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
