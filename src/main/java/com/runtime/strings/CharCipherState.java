// Stand-in for a class of the string-hiding runtime the code was shipped with. It decodes nothing:
// it holds only the members the callers use, no class or name is ever decoded (lookups give null),
// so the code paths that go through it stay unworkable.
package com.runtime.strings;

public final class CharCipherState {
    public int index;
    public int key;
}
