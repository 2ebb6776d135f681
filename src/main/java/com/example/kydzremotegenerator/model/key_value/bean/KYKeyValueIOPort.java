package com.example.kydzremotegenerator.model.key_value.bean;

/**
 * Stand-in: the IO ports of the generator board are not in this code base, so this enum has no
 * constants and no KYRawKeyValueItem can name a port.
 */
public enum KYKeyValueIOPort {
}
