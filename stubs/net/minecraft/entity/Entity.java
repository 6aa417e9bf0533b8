// Stand-in for the game's entity: an id, a world, a position and a custom name.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
    public final ResourceLocation id;
    public World field_70170_p;
    private String customName;
    private double x, y, z;

    public Entity(ResourceLocation id, World world) {
        this.id = id;
        this.field_70170_p = world;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(x, y, z);
    }

    public void func_96094_a(String name) {
        customName = name;
    }

    /**
     * Ignores yaw and pitch, which the game's entity stores as its rotation.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return id + (customName == null ? "" : " '" + customName + "'") + String.format(" at %.1f %.1f %.1f", x, y, z);
    }
}
