// Stand-in for the game's world: keeps and prints the entities spawned in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class World {
    public final List<Entity> entities = new ArrayList<>();

    public void func_72838_d(Entity entity) {
        entities.add(entity);
        System.out.println("Spawned " + entity);
    }
}
