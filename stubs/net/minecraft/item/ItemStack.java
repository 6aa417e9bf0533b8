// Stand-in for the game's item stack: an item, a count, a damage (meta) and a display name.
package net.minecraft.item;

public class ItemStack {
    public final Item item;
    public int count = 1, meta;
    public String name;

    public ItemStack(Item item) {
        this.item = item;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_77964_b(int meta) {
        this.meta = meta;
    }

    public ItemStack func_151001_c(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return count + " " + item + ":" + meta + (name == null ? "" : " '" + name + "'");
    }
}
