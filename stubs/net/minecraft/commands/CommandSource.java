// Stand-in for Minecraft 1.21.1's CommandSource: where a command's answers go.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void sendSystemMessage(Component component);
}
