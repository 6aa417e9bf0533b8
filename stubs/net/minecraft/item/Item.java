// Stand-in for the game's item: its registry knows a handful of item ids.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    static {
        // Only four items, unlike the game.
        for (String id : new String[] {"minecraft:log", "minecraft:diamond", "minecraft:dirt", "minecraft:apple"})
            field_150901_e.put(new ResourceLocation(id), new Item(id));
    }

    private final String id;

    private Item(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
