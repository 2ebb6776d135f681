/*
 * Runs single stack-machine instructions, one per call to execute, over fifteen parallel slots
 * where each position can hold an int, an object, or both. The constructors put up to four object
 * arguments in slots 9 to 12 and an optional int in slot 13, and set the shared stack pointer to 0
 * so operand pushes start at slot 0. Slot 14 is a scratch object cell: opcode 82 writes it and
 * opcode 102 reads it. Most opcodes push constants, move values between the operand area and those
 * fixed slots, do int arithmetic or byte and object array access, or publish an outcome into the
 * public fields result and objectValue, which the caller reads between calls. Opcode 2 must run
 * before opcodes 3 and 14, because it sets the read cursor those two advance.
 */
package com.quariria.nokeeu.security.keystore;

/**
 * 栈解释器
 */
public class StackInterpreter {
    /**
     * Int half of every stack position; intStack and objectStack are indexed by the same
     * stackPointer, so one push may fill either half of a slot or both, and slot 13 keeps the
     * constructor's int argument.
     */
    private final int[] intStack = new int[15];
    private final long[] longStack = new long[15];
    private final float[] floatStack = new float[15];
    private final double[] doubleStack = new double[15];
    /**
     * Object half of every stack position; slots 9 to 12 hold constructor arguments and slot 14 is
     * the scratch cell, so the operand depth must stay under 9 or pushes overwrite those
     * arguments.
     */
    private final Object[] objectStack = new Object[15];
    /**
     * Index of the next free slot; a push writes here and then increments, a pop decrements first
     * and then reads.
     */
    private int stackPointer;
    /**
     * Read cursor used only by opcodes 3 and 14 and positioned only by opcode 2; it starts at -1,
     * so reading through it before opcode 2 runs would index outside the arrays.
     */
    private int programCounter;
    /**
     * Object pushed by opcode 6 and placed at the bottom by opcode 25; the caller assigns it
     * before those opcodes run.
     */
    public Object inputValue;
    /**
     * Entry count used by opcode 11 (pushed as an int) and by opcode 2 (how many entries are
     * dropped before the cursor is set).
     */
    public int frameSize;
    /**
     * Outcome of the comparison, test and pop opcodes (124, 66, 41, 39, 31, 16, 22, 27, 14); the
     * tests store 1 for true and 0 for false, and the caller reads it after execute returns.
     */
    public int result;
    public float floatValue;
    public float floatTemp;

    public double doubleValue;
    public double doubleTemp;

    public long longValue;
    public long longTemp;

    /**
     * Object handed out by opcodes 17 and 3, which also clear the slot they take it from.
     */
    public Object objectValue;

    /**
     * Puts the single argument in slot 9; opcodes 1, 4, 40 and 42 push it from there.
     */
    public StackInterpreter(Object arg) {
        objectStack[9] = arg;
        stackPointer = 0;
        programCounter = -1;
    }

    /**
     * Fills slots 9 and 10 in argument order; the operand area below them starts empty.
     */
    public StackInterpreter(Object arg1, Object arg2) {
        objectStack[9] = arg1;
        objectStack[10] = arg2;
        stackPointer = 0;
        programCounter = -1;
    }

    /**
     * Fills slots 9 to 11 in argument order, so opcode 56 pushes arg2 and arg3 and leaves slot 12
     * null.
     */
    public StackInterpreter(Object arg1, Object arg2, Object arg3) {
        objectStack[9] = arg1;
        objectStack[10] = arg2;
        objectStack[11] = arg3;
        stackPointer = 0;
        programCounter = -1;
    }

    /**
     * Fills slots 9 to 12 in argument order, leaving slot 13 as int 0 for opcode 82.
     */
    public StackInterpreter(Object arg1, Object arg2, Object arg3, Object arg4) {
        objectStack[9] = arg1;
        objectStack[10] = arg2;
        objectStack[11] = arg3;
        objectStack[12] = arg4;
        stackPointer = 0;
        programCounter = -1;
    }

    /**
     * Same as the four-object form, plus the int in slot 13, which opcode 82 pushes after moving
     * an object into slot 14.
     */
    public StackInterpreter(Object arg1, Object arg2, Object arg3, Object arg4, int iSig) {
        objectStack[9] = arg1;
        objectStack[10] = arg2;
        objectStack[11] = arg3;
        objectStack[12] = arg4;
        intStack[13] = iSig;
        stackPointer = 0;
        programCounter = -1;
    }

    /**
     * Performs one instruction and returns 0 when it handles it; an unhandled opcode comes back
     * unchanged, and because 0 has no case of its own it also returns 0.
     */
    public int execute(int opcode) {
        switch (opcode) {
            default:
                return opcode;
            case 131:
                intStack[stackPointer++] = 12;
                return 0;
            case 130:
                intStack[stackPointer++] = 64;
                return 0;
            case 129:
                intStack[stackPointer++] = 15;
                return 0;
            case 128:
                // Pops an object into slot 10 and writes int 1 into the same slot, so the depth
                // stays the same: with stackPointer 3 the object at slot 2 moves to slot 10 and
                // slot 2 becomes int 1.
                stackPointer--;
                objectStack[10] = objectStack[stackPointer];
                objectStack[stackPointer] = null;
                intStack[stackPointer++] = 1;
                return 0;

            case 127:
                // Net effect pops one entry: the top int plus 5 is written into the slot below it,
                // the pointer then drops by two from the raised depth, and that slot's object half
                // is cleared.
                intStack[stackPointer++] = 5;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                stackPointer -= 2;

                objectStack[stackPointer] = null;

                return 0;
            case 126:
                intStack[stackPointer++] = 4;
                return 0;
            // Adds 49 to the top int in place without changing the depth, e.g. 10 becomes 59;
            // opcodes 116, 54, 53, 50 and 45 do the same with their own constants.
            case 125:
                intStack[stackPointer++] = 49;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 124:
                // Pops two ints and sets result to 1 only if they are equal, e.g. 7 and 7 give 1,
                // 7 and 8 give 0.
                stackPointer -= 2;
                if (intStack[stackPointer] == intStack[stackPointer + 1])
                    result = 1;
                else
                    result = 0;
                return 0;
            case 123:
                intStack[stackPointer++] = 48;
                return 0;
            case 122:
                intStack[stackPointer++] = 9;
                return 0;
            case 121:
                intStack[stackPointer++] = 57;
                return 0;
            case 120:
                intStack[stackPointer++] = 47;
                return 0;
            case 119:
                intStack[stackPointer++] = 0;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] / intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 118:
                // Replaces the top two ints a and b with a+b, a copy of a+b, and 128, so the depth
                // grows by one: 3 and 4 become 7, 7, 128.
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer++] = 128;

                return 0;

            case 117:
                intStack[stackPointer++] = 69;
                return 0;
            case 116:
                intStack[stackPointer++] = 15;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            // Net effect pops one entry: the top int mod 2 is written into the slot below it,
            // which is then dropped and has its object half cleared.
            case 115:
                intStack[stackPointer++] = 2;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] % intStack[stackPointer - 1];
                stackPointer -= 2;
                objectStack[stackPointer] = null;
                return 0;

            case 114:
                // Clears the top slot in place, object to null and int to 0, without moving the
                // pointer.
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = 0;
                return 0;
            case 113:
                // Pops the top object into argument slot 11 and nulls the vacated slot.
                stackPointer--;
                objectStack[11] = objectStack[stackPointer];
                objectStack[stackPointer] = null;
                return 0;
            case 112:
                intStack[stackPointer++] = 34;
                return 0;
            // Adds 57 to the top int and pushes a copy of the sum: 5 becomes 62, 62; opcodes 49,
            // 48 and 28 follow the same pattern with their own constants.
            case 111:
                intStack[stackPointer++] = 57;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                intStack[stackPointer - 1] = intStack[stackPointer - 2];
                return 0;
            case 110:
                // Pops the divisor and replaces the next int with the quotient, which Java
                // truncates toward zero: 17 and 5 give 3, -7 and 2 give -3.
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] / intStack[stackPointer];
                return 0;
            case 109:
                intStack[stackPointer++] = 3;
                intStack[stackPointer++] = 3;
                return 0;
            case 108:
                intStack[stackPointer++] = 119;
                return 0;
            case 107:
                intStack[stackPointer++] = 89;
                return 0;
            case 106:
                // Depth stays the same; both writes land on the top slot, so this only nulls the
                // top object.
                stackPointer--;
                objectStack[stackPointer++] = null;
                objectStack[stackPointer - 1] = null;
                return 0;
            // Replaces the byte[] on top with its element at the fixed index 31, as a
            // sign-extended int from -128 to 127; the constant index is pushed and popped again
            // within this opcode, and the array must be at least 32 long.
            case 105: {
                intStack[stackPointer++] = 31;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];

                return 0;
            }
            case 104: {
                // Same load as 105 with fixed index 0; the extra byte cast keeps the value in
                // -128..127, e.g. a stored 0xF0 comes back as -16.
                intStack[stackPointer++] = 0;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];

                return 0;
            }
            case 103: {
                // Loads element 22 of the byte[] on top into the same slot and drops the array
                // reference from the object half.
                intStack[stackPointer++] = 22;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];


                return 0;
            }
            case 102:
                // Pushes the scratch object that opcode 82 left in slot 14.
                objectStack[stackPointer++] = objectStack[14];
                return 0;
            case 101: {
                // copies the top object below the three topmost ones
                stackPointer++;
                // The net effect of these moves, checked step by step: with a, b, c on top (c
                // uppermost) the objects become c, a, b, c, so the top is inserted under the two
                // objects beneath it and the depth grows by one; int halves are not moved.
                Object top = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = top;
                Object second = objectStack[stackPointer - 3];
                objectStack[stackPointer - 3] = null;
                objectStack[stackPointer - 2] = second;
                Object third = objectStack[stackPointer - 4];
                objectStack[stackPointer - 4] = null;
                objectStack[stackPointer - 3] = third;
                objectStack[stackPointer - 4] = top;

                return 0;
            }
            case 100: {
                // Stores the top object into the Object[] three down at the index held in the int
                // half of the middle slot, then copies the object below the array into the array's
                // slot and sets that slot's int to 2; the cast needs a real Object[], and a typed
                // array such as String[] throws ArrayStoreException on a mismatched value.
                stackPointer -= 3;
                Object array = objectStack[stackPointer];
                objectStack[stackPointer] = null;
                int index = intStack[stackPointer + 1];
                Object value = objectStack[stackPointer + 2];
                objectStack[stackPointer + 2] = null;
                ((Object[]) array)[index] = value;
                objectStack[stackPointer] = objectStack[stackPointer - 1];
                stackPointer++;

                intStack[stackPointer++] = 2;
                return 0;
            }
            case 99:
                // Duplicates the top object (the index is taken before the increment, the right
                // side reads after it), then pushes int 0.
                objectStack[stackPointer++] = objectStack[stackPointer - 2];
                intStack[stackPointer++] = 0;
                return 0;
            case 98: {
                // Loads element 20 of the byte[] on top as a sign-extended int, replacing the
                // array.
                intStack[stackPointer++] = 20;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];

                return 0;
            }
            case 97:
                // Narrows the top int to a byte and pushes a narrowed copy: 200 becomes -56, -56.
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];

                return 0;
            case 96:
                intStack[stackPointer++] = 45;
                return 0;
            case 95: {
                // Loads element 29 of the byte[] on top, sign-extended, in place of the array.
                intStack[stackPointer++] = 29;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];

                return 0;
            }
            case 94: {
                // Moves the object under the top up into the top slot and copies the top int down
                // one slot, then pops three for the store: with an array, an object x and the int
                // 4 on top, this performs array[4] = x.
                Object moved = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = moved;
                intStack[stackPointer - 2] = intStack[stackPointer - 1];
                stackPointer -= 3;
                Object array = objectStack[stackPointer];
                objectStack[stackPointer] = null;
                int index = intStack[stackPointer + 1];
                Object value = objectStack[stackPointer + 2];
                objectStack[stackPointer + 2] = null;
                ((Object[]) array)[index] = value;

                return 0;
            }
            case 93: {
                // Stores as in opcode 71, then pushes one slot back; afterward the object that sat
                // just below the array fills both slots under the new top, the new top's object
                // half is null, and the int two below the new top is copied into the two ints
                // above it.
                stackPointer -= 3;
                Object array = objectStack[stackPointer];
                objectStack[stackPointer] = null;
                int index = intStack[stackPointer + 1];
                Object value = objectStack[stackPointer + 2];
                objectStack[stackPointer + 2] = null;
                ((Object[]) array)[index] = value;
                stackPointer++;

                Object moved = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = moved;
                intStack[stackPointer - 2] = intStack[stackPointer - 3];
                objectStack[stackPointer - 3] = moved;
                intStack[stackPointer - 1] = intStack[stackPointer - 2];
                Object top = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                objectStack[stackPointer - 2] = top;
                return 0;
            }
            case 92: {
                // Pushes int 1 and lifts the former top object into the new top slot, so both of
                // the top two int halves hold 1 and the slot below keeps no object.
                intStack[stackPointer++] = 1;
                Object moved = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = moved;
                intStack[stackPointer - 2] = intStack[stackPointer - 1];

                return 0;
            }
            case 91: {
                // First inserts a copy of the top under the object below it (a, b becomes b, a,
                // b), then swaps the top two, leaving b, b, a with the depth grown by one.
                stackPointer++;
                Object top = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = top;
                Object under = objectStack[stackPointer - 3];
                objectStack[stackPointer - 3] = null;
                objectStack[stackPointer - 2] = under;
                objectStack[stackPointer - 3] = top;

                Object upper = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                Object lower = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = lower;
                objectStack[stackPointer - 2] = upper;


                return 0;
            }
            case 90: {
                // Same rearrangement as opcode 91 (a, b becomes b, b, a), followed by pushing int
                // 2.
                stackPointer++;
                Object top = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = top;
                Object under = objectStack[stackPointer - 3];
                objectStack[stackPointer - 3] = null;
                objectStack[stackPointer - 2] = under;
                objectStack[stackPointer - 3] = top;

                Object upper = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                Object lower = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = lower;
                objectStack[stackPointer - 2] = upper;

                intStack[stackPointer++] = 2;


                return 0;
            }
            case 89:
                intStack[stackPointer++] = 3;
                return 0;
            case 88: {
                // Loads element 22 of the byte[] on top into that slot's int half.
                intStack[stackPointer++] = 22;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];
                return 0;
            }
            case 87: {
                // Loads element 5 of the byte[] on top, sign-extended, in place of the array.
                intStack[stackPointer++] = 5;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];

                return 0;
            }
            case 86: {
                // Loads element 35 of the byte[] on top, so the array must hold at least 36 bytes.
                intStack[stackPointer++] = 35;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];

                return 0;
            }
            case 85: {
                // Moves the object under the top up into the top slot and copies the top int down
                // one slot; the depth is unchanged.
                Object moved = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = moved;
                intStack[stackPointer - 2] = intStack[stackPointer - 1];

                return 0;
            }
            case 84: {
                // Swaps the top two objects, leaving their int halves in place, then pushes int 0.
                Object top = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                Object under = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = under;
                objectStack[stackPointer - 2] = top;
                intStack[stackPointer++] = 0;
                return 0;
            }
            case 83:
                // Pushes the arguments from slots 10 and 12, in that order.
                objectStack[stackPointer++] = objectStack[10];
                objectStack[stackPointer++] = objectStack[12];
                return 0;
            case 82:
                // Pops the top object into scratch slot 14 and puts the int from slot 13 in its
                // place, so the depth is unchanged.
                stackPointer--;
                objectStack[14] = objectStack[stackPointer];
                objectStack[stackPointer] = null;
                intStack[stackPointer++] = intStack[13];
                return 0;
            case 81: {
                // Pops an int index and replaces the byte[] below it with that element, e.g. index
                // 2 of {1, -3, 9} gives 9.
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];

                return 0;
            }
            case 80:
                intStack[stackPointer++] = 5;
                return 0;
            case 79:
                stackPointer--;
                // Bitwise AND of the top two ints: 12 and 10 give 8.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] & intStack[stackPointer];
                return 0;
            case 78:
                intStack[stackPointer++] = 43;
                return 0;
            case 77:

                // Narrows the top int to a byte in place: 130 becomes -126 and 300 becomes 44.
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];

                return 0;
            case 76: {
                intStack[stackPointer++] = 7;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];

                return 0;
            }
            case 75: {
                // Same as 81 with an index taken from the stack; the value is read as a
                // sign-extended byte.
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];

                return 0;
            }
            case 74:
                intStack[stackPointer++] = 22;
                return 0;
            case 73:
                // Narrows the top int to a byte, then pushes 45 by raising the pointer before
                // writing.
                intStack[stackPointer - 1] = (byte) intStack[stackPointer - 1];
                stackPointer++;
                intStack[stackPointer - 1] = 45;
                return 0;
            case 72: {
                // Loads element 29 of the byte[] on top into the same slot.
                intStack[stackPointer++] = 29;
                stackPointer--;
                Object bytes = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((byte[]) bytes)[intStack[stackPointer]];
                return 0;
            }
            case 71: {
                // Pops three slots and stores: the array comes from the lowest, the index from the
                // middle int half, the value from the top object; the array and value references
                // are cleared, the index int is not.
                stackPointer -= 3;
                Object array = objectStack[stackPointer];
                objectStack[stackPointer] = null;
                int index = intStack[stackPointer + 1];
                Object value = objectStack[stackPointer + 2];
                objectStack[stackPointer + 2] = null;
                ((Object[]) array)[index] = value;
                return 0;
            }
            case 70: {
                // Like opcode 92 but with 0: pushes int 0, lifts the former top object into the
                // new top, and sets both top int halves to 0.
                intStack[stackPointer++] = 0;
                Object moved = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = moved;
                intStack[stackPointer - 2] = intStack[stackPointer - 1];

                return 0;
            }
            case 69: {
                // Swaps the top two objects; the int halves stay where they are.
                Object top = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                Object under = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = under;
                objectStack[stackPointer - 2] = top;
                return 0;
            }
            case 68: {
                // Inserts a copy of the top object under the one beneath it: a, b becomes b, a, b.
                stackPointer++;
                Object top = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = top;
                Object under = objectStack[stackPointer - 3];
                objectStack[stackPointer - 3] = null;
                objectStack[stackPointer - 2] = under;
                objectStack[stackPointer - 3] = top;

                return 0;
            }

            case 67: {
                // Swaps the top two objects and then pops the new top, so a, b becomes b: the
                // object under the top is removed.
                Object top = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                Object under = objectStack[stackPointer - 2];
                objectStack[stackPointer - 2] = null;
                objectStack[stackPointer - 1] = under;
                objectStack[stackPointer - 2] = top;

                stackPointer--;
                objectStack[stackPointer] = null;
                return 0;
            }
            case 66:
                // Pops an object and sets result to 1 if it was non-null.
                stackPointer--;
                if (objectStack[stackPointer] != null)
                    result = 1;
                else
                    result = 0;
                objectStack[stackPointer] = null;
                return 0;
            case 65:
                // Pops the subtrahend: 10 and 3 give 7.
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                return 0;
            case 64:
                // Arithmetic right shift; Java uses only the low five bits of the count, so -16 >>
                // 2 gives -4 and 8 >> 33 gives 4.
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] >> intStack[stackPointer];
                return 0;
            case 63:
                intStack[stackPointer++] = 8;
                return 0;
            case 62:
                // Pops the top object into argument slot 10.
                stackPointer--;
                objectStack[10] = objectStack[stackPointer];
                objectStack[stackPointer] = null;
                return 0;
            case 61:
                // Pushes the argument from slot 12, then int 2 above it.
                objectStack[stackPointer++] = objectStack[12];
                intStack[stackPointer++] = 2;
                return 0;
            case 60:
                objectStack[stackPointer++] = objectStack[11];
                return 0;
            case 59:
                objectStack[stackPointer++] = objectStack[10];
                return 0;
            case 58:
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
                return 0;
            case 57:
                intStack[stackPointer++] = 101;
                return 0;
            // Pushes the arguments from slots 10, 11 and 12, leaving slot 12's on top.
            case 56:
                objectStack[stackPointer++] = objectStack[10];
                objectStack[stackPointer++] = objectStack[11];
                objectStack[stackPointer++] = objectStack[12];
                return 0;
            case 55:
                // Duplicates the top int and replaces the copy with its remainder by 128, which
                // keeps the dividend's sign: 300 gives 300, 44 and -5 gives -5, -5.
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer++] = 128;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] % intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 54:
                intStack[stackPointer++] = 29;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 53:
                intStack[stackPointer++] = 85;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 52:
                objectStack[stackPointer++] = objectStack[11];
                objectStack[stackPointer++] = objectStack[12];
                return 0;
            case 51:
                // Duplicates the top int; the index is fixed before the increment and the right
                // side reads the slot below.
                intStack[stackPointer++] = intStack[stackPointer - 2];
                return 0;
            case 50:
                intStack[stackPointer++] = 21;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 49:
                intStack[stackPointer++] = 95;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                intStack[stackPointer - 1] = intStack[stackPointer - 2];

                return 0;
            case 48:
                intStack[stackPointer++] = 77;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                intStack[stackPointer - 1] = intStack[stackPointer - 2];

                return 0;
            case 47:
                objectStack[stackPointer++] = null;
                // Reads the length of the object in the slot just pushed, which this opcode sets
                // to null.
                intStack[stackPointer - 1] = ((int[]) objectStack[stackPointer - 1]).length;
                return 0;
            case 46:
                // Duplicates the top int and pushes 128 above it, leaving the operands of a later
                // remainder or divide.
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer++] = 128;
                return 0;
            case 45:
                intStack[stackPointer++] = 123;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 44:
                // Pushes 2 twice and folds them with %, so the net effect is pushing 0.
                intStack[stackPointer++] = 2;
                intStack[stackPointer++] = 2;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] % intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 43:
                intStack[stackPointer++] = 2;
                intStack[stackPointer++] = 2;
                return 0;
            case 42:
                // Pushes the slot 9 argument twice; the second push reads the slot the first one
                // filled.
                objectStack[stackPointer++] = objectStack[9];
                objectStack[stackPointer++] = objectStack[stackPointer - 2];
                return 0;
            case 41:
                // Pops two objects and sets result to 1 when they are different references; this
                // uses == identity, not equals().
                stackPointer -= 2;
                if (objectStack[stackPointer] != objectStack[stackPointer + 1])
                    result = 1;
                else
                    result = 0;
                objectStack[stackPointer] = null;
                objectStack[stackPointer + 1] = null;
                return 0;
            case 40:
                // Pushes null and then the slot 9 argument, in that order.
                objectStack[stackPointer++] = null;
                objectStack[stackPointer++] = objectStack[9];
                return 0;
            case 39:
                // Pops an object and sets result to 1 if it was null.
                stackPointer--;
                if (objectStack[stackPointer] == null)
                    result = 1;
                else
                    result = 0;
                objectStack[stackPointer] = null;
                return 0;
            case 38:
                intStack[stackPointer++] = 63;
                return 0;
            case 37:
                intStack[stackPointer++] = 59;
                return 0;
            case 36:
                intStack[stackPointer++] = 20;
                return 0;
            case 35:
                intStack[stackPointer++] = 30;
                return 0;
            case 34: {
                // Replaces an int[] on top with its length; the cast throws ClassCastException for
                // any other object type.
                Object array = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((int[]) array).length;
                return 0;
            }
            case 33:
                intStack[stackPointer++] = 71;
                return 0;
            case 32:
                objectStack[stackPointer++] = null;
                return 0;
            case 31:
                // Pops an int and sets result to 1 only if it was zero.
                stackPointer--;
                if (intStack[stackPointer] == 0)
                    result = 1;
                else
                    result = 0;
                return 0;
            case 30:
                stackPointer--;
                // Pops the divisor and keeps the remainder, whose sign follows the dividend: -7
                // and 3 give -1.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
                return 0;
            case 29:
                intStack[stackPointer++] = 128;
                return 0;
            case 28:
                intStack[stackPointer++] = 87;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                intStack[stackPointer - 1] = intStack[stackPointer - 2];

                return 0;
            case 27:
                // Copies the top int into result without popping it.
                result = intStack[stackPointer - 1];
                return 0;
            case 26:
                // Computes the remainder as opcode 30 does, then pops that slot too and clears its
                // object half, so two entries are consumed.
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
                stackPointer--;
                objectStack[stackPointer] = null;
                return 0;
            case 25:
                // Nulls every object slot from the current top down to 0, resets the pointer and
                // pushes inputValue as the only entry; int halves keep their old values.
                for (int i = stackPointer - 1; i >= 0; i--) {
                    objectStack[i] = null;
                }

                stackPointer = 0;

                objectStack[stackPointer] = inputValue;
                stackPointer++;
                return 0;
            case 24:
                intStack[stackPointer++] = 0;
                return 0;
            case 23:
                intStack[stackPointer++] = 1;
                return 0;
            case 22:
                // Pops the top int into result.
                result = intStack[--stackPointer];
                return 0;
            case 21:
                intStack[stackPointer++] = 61;
                return 0;
            case 20:
                // Computes the quotient as opcode 110 does, then pops that slot too and clears its
                // object half, so two entries are consumed.
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] / intStack[stackPointer];
                stackPointer--;

                objectStack[stackPointer] = null;
                return 0;
            case 19:
                intStack[stackPointer++] = 0;
                return 0;
            case 18:
                intStack[stackPointer++] = 87;
                return 0;
            case 17:
                // Moves the top object into objectValue and clears the slot, but leaves the
                // pointer where it was.
                objectValue = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                return 0;
            case 16:
                // Pops an int and sets result to 1 if it was nonzero.
                stackPointer--;
                result = intStack[stackPointer] != 0 ? 1 : 0;
                return 0;
            case 15:
                // Replaces the top int with its remainder by 128: 300 becomes 44.
                intStack[stackPointer++] = 128;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] % intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 14:
                // Reads the next int at the cursor set by opcode 2 and advances it, so repeated
                // calls read the frame bottom-up.
                result = intStack[programCounter++];
                return 0;
            case 13:
                // Adds the top two ints and writes the sum into both slots: 3 and 4 become 7, 7.
                intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
                intStack[stackPointer - 1] = intStack[stackPointer - 2];
                return 0;
            case 12:
                intStack[stackPointer++] = 73;
                return 0;
            case 11:
                // Pushes the caller-set frameSize as an int.
                intStack[stackPointer++] = frameSize;
                return 0;
            case 10:
                return 0;
            case 9:
                // Pops one entry and clears its object half.
                stackPointer--;
                objectStack[stackPointer] = null;
                return 0;
            case 8:
                // Replaces the top int with its remainder by 2, which is -1 for negative odd
                // values.
                intStack[stackPointer++] = 2;
                intStack[stackPointer - 2] = intStack[stackPointer - 2] % intStack[stackPointer - 1];
                stackPointer--;
                return 0;
            case 7:
                intStack[stackPointer++] = 2;
                return 0;
            case 6:
                objectStack[stackPointer++] = inputValue;
                return 0;
            case 5:
                // Duplicates the top object.
                objectStack[stackPointer++] = objectStack[stackPointer - 2];
                return 0;
            case 4:
                objectStack[stackPointer++] = objectStack[9];
                return 0;
            case 3:
                // Hands the object at the cursor to objectValue, clears that slot and advances the
                // cursor; opcodes 3 and 14 share this cursor, so mixing them skips entries.
                objectValue = objectStack[programCounter++];
                objectStack[programCounter - 1] = null;
                return 0;
            case 2:
                // Drops frameSize entries and points the cursor at the first dropped slot: with
                // stackPointer 5 and frameSize 3 both become 2, and opcodes 3 and 14 then read
                // slots 2, 3 and 4.
                stackPointer -= frameSize;
                programCounter = stackPointer;
                return 0;
            case 1:
                // Pushes the arguments from slots 9 and 10, leaving slot 10's on top.
                objectStack[stackPointer++] = objectStack[9];
                objectStack[stackPointer++] = objectStack[10];
                return 0;
        }
    }
}
