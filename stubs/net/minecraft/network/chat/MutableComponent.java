// Stand-in for Minecraft 1.21.1's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MutableComponent implements Component {
    private final String text;
    private final List<ChatFormatting> style = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * Formats pile up in order, repeats included; Minecraft merges them into one Style, where a
     * later colour replaces an earlier one.
     */
    public MutableComponent withStyle(ChatFormatting... formats) {
        style.addAll(Arrays.asList(formats));
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    // How the console shows it: each styled part as <colour style>text</>
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(style.isEmpty() ? text : "<"
                + style.stream().map(ChatFormatting::getName).collect(Collectors.joining(" ")) + ">" + text + "</>");
        siblings.forEach(out::append);
        return out.toString();
    }
}
