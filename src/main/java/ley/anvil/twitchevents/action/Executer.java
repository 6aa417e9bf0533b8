/*
 * Performs actions on one player for incoming events: running a command, sending chat, adding an
 * item stack to field_71071_by and spawning entities nearby. Each method uses the player given to
 * the constructor, and parseText turns an &-coded string into the styled text that message sends.
 */
package ley.anvil.twitchevents.action;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Common methods of action a player performs on incoming events
 */
public class Executer {
    /**
     * Set only by the constructor and used by every action; nothing here checks it for null.
     */
    EntityPlayer player;

    public Executer(EntityPlayer player) {
    	this.player = player;
    }

    public void execute(String command, boolean asPlayer) {
    	// asPlayer chooses whether the player or the func_184102_h result is passed with the
    	// command to func_71556_a; with a null func_184102_h the command is dropped.
    	if (player.func_184102_h() != null) player.func_184102_h().field_71321_q.func_71556_a(asPlayer ? player : player.func_184102_h(), command);
    }

    public void message(String message, boolean isPublic) {
        // A public message needs both isPublic and a non-null func_184102_h; if either fails, the
        // text still goes to the player alone through func_145747_a.
        if (isPublic && player.func_184102_h() != null) player.func_184102_h().func_184103_al().func_148539_a(parseText(message));
        else player.func_145747_a(parseText(message));
    }
    
    public void give(String item, int amount, int meta, String name) {
    	// An unknown item id gives null, so nothing is added; meta 0 and a null name leave the
    	// stack's defaults.
    	Item i = Item.field_150901_e.func_82594_a(new ResourceLocation(item));
    	if (i != null) {
    		ItemStack stack = new ItemStack(i);
    		stack.func_190920_e(amount);
    		if (meta != 0) stack.func_77964_b(meta);
    		if (name != null) stack.func_151001_c(name);
    		player.field_71071_by.func_70441_a(stack);
    	}
    }
    
    public void summon(String entity, int amount, final String name) {
    	if (player.func_184102_h() == null) return;
    	BlockPos pos = player.func_180425_c();
    	// Each pass makes a new entity; a null one is skipped, so fewer than amount may spawn, and
    	// amount 0 or less spawns none.
    	for (int i = 0; i < amount; i++) {
    		final Entity e = EntityList.func_188429_b(new ResourceLocation(entity), player.field_70170_p);
    		if (e != null) {
    			// Offsets lie in [-1, 1) blocks, e.g. block x 10 gives xPos from 9 up to but not
    			// including 11; y stays the block's y.
    			double xPos = pos.func_177958_n() - 1 + (Math.random() * 2.0);
    			double zPos = pos.func_177952_p() - 1 + (Math.random() * 2.0);
    			if (name != null) e.func_96094_a(name);
    			e.func_70012_b(xPos, pos.func_177956_o(), zPos, 0, 0);
    			// spawn on the server thread
    			player.func_184102_h().func_152344_a(new Runnable() {
        			@Override
        			public void run() {
        				player.field_70170_p.func_72838_d(e);
        			}
        		});
    		}
    	}
    }

    /**
     * Builds the result as a chain of siblings: text between & codes is appended with the style
     * current when it was collected, and the character after & changes that style for the text
     * that follows.
     */
    public static ITextComponent parseText (String input) {
        ITextComponent component = new TextComponentString("");
        StringBuilder text = new StringBuilder();
        Style lastStyle = new Style();
        // True only for the one character right after &, which is read as a code and never shown.
        boolean format = false;
        for (char c : input.toCharArray()) {
            if (c == '&') {
                format = true;
                // Flushes the collected text even when empty, so in "a&&b" the second & adds an
                // empty sibling and b is still read as a code.
                component.func_150257_a(new TextComponentString(text.toString()).func_150255_a(lastStyle.func_150206_m()));
                text =  new StringBuilder();
            } else {
                if(format){
                    format = false;
                    // Characters outside these cases are dropped with the style unchanged; k, l,
                    // m, n and o each switch on one flag.
                    switch (c) {
                        case 'k':
                            lastStyle.func_150237_e(true);
                            break;
                        case 'l':
                            lastStyle.func_150227_a(true);
                            break;
                        case 'm':
                            lastStyle.func_150225_c(true);
                            break;
                        case 'n':
                            lastStyle.func_150228_d(true);
                            break;
                        case 'o':
                            lastStyle.func_150217_b(true);
                            break;
                        case 'r':
                            lastStyle = new Style();
                            break;
                        case '0':
                            lastStyle.func_150238_a(TextFormatting.BLACK);
                            break;
                        case '1':
                            lastStyle.func_150238_a(TextFormatting.DARK_BLUE);
                            break;
                        case '2':
                            lastStyle.func_150238_a(TextFormatting.DARK_GREEN);
                            break;
                        case '3':
                            lastStyle.func_150238_a(TextFormatting.DARK_AQUA);
                            break;
                        case '4':
                            lastStyle.func_150238_a(TextFormatting.DARK_RED);
                            break;
                        case '5':
                            lastStyle.func_150238_a(TextFormatting.DARK_PURPLE);
                            break;
                        case '6':
                            lastStyle.func_150238_a(TextFormatting.GOLD);
                            break;
                        case '7':
                            lastStyle.func_150238_a(TextFormatting.GRAY);
                            break;
                        case '8':
                            lastStyle.func_150238_a(TextFormatting.DARK_GRAY);
                            break;
                        case '9':
                            lastStyle.func_150238_a(TextFormatting.BLUE);
                            break;
                        case 'a':
                            lastStyle.func_150238_a(TextFormatting.GREEN);
                            break;
                        case 'b':
                            lastStyle.func_150238_a(TextFormatting.AQUA);
                            break;
                        case 'c':
                            lastStyle.func_150238_a(TextFormatting.RED);
                            break;
                        case 'd':
                            lastStyle.func_150238_a(TextFormatting.LIGHT_PURPLE);
                            break;
                        case 'e':
                            lastStyle.func_150238_a(TextFormatting.YELLOW);
                            break;
                        case 'f':
                            lastStyle.func_150238_a(TextFormatting.WHITE);
                            break;
                    }
                } else {
                    text.append(c);
                }
            }
        }
        // Appends what follows the last code; e.g. "&cHi&r!" yields siblings "", "Hi" in RED and
        // "!" with a fresh style, and a trailing & adds nothing more.
        component.func_150257_a(new TextComponentString(text.toString()).func_150255_a(lastStyle.func_150206_m()));
        return component;
    }
}
