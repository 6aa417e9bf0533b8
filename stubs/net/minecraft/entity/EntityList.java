// Stand-in for the game's entity registry: knows a handful of entity ids.
package net.minecraft.entity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    /**
     * Fewer ids than the game's.
     */
    private static final List<String> IDS = Arrays.asList("minecraft:silverfish", "minecraft:zombie", "minecraft:creeper", "minecraft:pig");

    public static Entity func_188429_b(ResourceLocation id, World world) {
        return IDS.contains(id.toString()) ? new Entity(id, world) : null;
    }
}
