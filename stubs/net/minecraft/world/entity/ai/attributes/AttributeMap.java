// Stand-in for Minecraft 1.21.1's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.bases.forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(base)));
    }

    public AttributeInstance getInstance(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double getValue(Attribute attribute) {
        return attributes.get(attribute).getValue();
    }

    /**
     * Saves only base values keyed by description id, while Minecraft saves a list with each
     * attribute's id, base value and modifiers.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        attributes.forEach((attribute, instance) -> tag.putDouble(attribute.getDescriptionId(), instance.getBaseValue()));
        return tag;
    }

    public void load(CompoundTag tag) {
        attributes.forEach((attribute, instance) -> {
            if (tag.contains(attribute.getDescriptionId())) {
                instance.setBaseValue(tag.getDouble(attribute.getDescriptionId()));
            }
        });
    }
}
