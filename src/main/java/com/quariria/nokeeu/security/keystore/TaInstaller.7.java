package com.quariria.nokeeu.security.keystore;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;

import com.quariria.nokeeu.key.security.reflect.ReflectionCache;
import com.quariria.nokeeu.security.TAInfo;
import com.quariria.nokeeu.security.ta.TaApi;
import com.quariria.nokeeu.security.callback.KeyCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.Map;

public final class TaInstaller implements TaApi {
	private static long seed;
	private static byte[] table = null;
	private static int cachedValueB;
	private static int savedState;
	private static final byte[] emptyBytes;
	private static final int tableLength;
	private KeyCallback callback;
	private TAInfo delegate;
	private Handler handler;
	private WeakReference<Context> contextRef;

	@Override
	public final boolean verify(String keyAlias, byte[] signature) {
		try {
			ProgHelper helper = new ProgHelper(this, keyAlias, signature);
			// table is null until filled. verify reads it straight away at indexes up to 1254, so
			// it must be set first and be longer than 1254 bytes.
			byte[] data = table;
			byte encodedKey = (byte) -data[16];
			Object[] encodedOut = new Object[1];
			decryptString((short) 288, (short) 1269, encodedKey, encodedOut);
			String encoded = (String) encodedOut[0];
			short separatorOffset = (short) data[36];
			Object[] separatorOut = new Object[1];
			// OR with 0x7f9 keeps those bits set. For a non-negative offset the length is at least
			// 2041.
			decryptString(separatorOffset, (short) (separatorOffset | 0x7f9), (byte) 75, separatorOut);
			String separator = (String) separatorOut[0];
			// typeNameLength is set inside the try and reused by every later type lookup. If the
			// try fails the method leaves first, so the later uses always see 2941.
			short typeNameLength;
			Object[] parts;
			try {
				Object[] args = {separator};
				// The class and the parameter type are decoded from identical offset, length and
				// key. The method is therefore looked up on the same class it takes as its
				// argument.
				short classOffset = (short) data[1243];
				typeNameLength = (short) 2941;
				byte classKey = (byte) data[66];
				Object[] classOut = new Object[1];
				decryptString(classOffset, typeNameLength, classKey, classOut);
				Class<?> c = Class.forName((String) classOut[0]);
				byte methodKey = data[90];
				Object[] methodOut = new Object[1];
				// The same table byte serves as both offset and key.
				decryptString((short) methodKey, (short) 1265, (byte) methodKey, methodOut);
				String methodName = (String) methodOut[0];
				Class[] paramTypes = new Class[1];
				short typeOffset = (short) data[1243];
				byte typeKey = (byte) data[66];
				Object[] typeOut = new Object[1];
				decryptString(typeOffset, typeNameLength, typeKey, typeOut);
				paramTypes[0] = Class.forName((String) typeOut[0]);
				parts = (Object[]) c.getMethod(methodName, paramTypes).invoke(encoded, args);
			} catch (Throwable ex) {
				Throwable cause = ex.getCause();
				if (cause != null) {
					throw cause;
				}
				throw ex;
			}
			// turn the decoded parts into opcodes
			int[] codes = new int[parts.length];
			for (int i = 0; i < parts.length; i++) {
				Object part = parts[i];
				byte[] bytes;
				short boxClassLength;
				Object boxed;
				try {
					Object[] args = {part};
					// bytes and boxClassLength are assigned inside this try and read again by the
					// next try. An exception here ends verify first, so the second try never sees
					// them unset.
					bytes = table;
					short classOffset = (short) bytes[1194];
					boxClassLength = (short) 1196;
					byte classKey = (byte) bytes[66];
					Object[] classOut = new Object[1];
					decryptString(classOffset, boxClassLength, classKey, classOut);
					Class<?> c = Class.forName((String) classOut[0]);
					short methodOffset = (short) bytes[15];
					byte methodKey = (byte) bytes[74];
					Object[] methodOut = new Object[1];
					decryptString(methodOffset, (short) 3088, methodKey, methodOut);
					String methodName = (String) methodOut[0];
					Class[] paramTypes = new Class[1];
					short typeOffset = (short) bytes[1243];
					byte typeKey = (byte) bytes[66];
					Object[] typeOut = new Object[1];
					decryptString(typeOffset, typeNameLength, typeKey, typeOut);
					paramTypes[0] = Class.forName((String) typeOut[0]);
					boxed = c.getMethod(methodName, paramTypes).invoke(null, args);
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw cause;
					}
					throw ex;
				}
				int intValue;
				try {
					short classOffset = (short) bytes[1194];
					byte classKey = (byte) bytes[66];
					Object[] classOut = new Object[1];
					decryptString(classOffset, boxClassLength, classKey, classOut);
					Class<?> c = Class.forName((String) classOut[0]);
					short methodOffset = (short) bytes[30];
					byte methodKey = (byte) bytes[103];
					Object[] methodOut = new Object[1];
					decryptString(methodOffset, (short) 3094, methodKey, methodOut);
					intValue = (Integer) c.getMethod((String) methodOut[0], null).invoke(boxed, null);
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw cause;
					}
					throw ex;
				}
				codes[i] = intValue;
			}
			// interpreter loop over the opcodes
			int i = 0;
			while (true) {
				int next = i + 1;
				Throwable error;
				// The labelled blocks set what happens after an opcode. "break advance" moves to
				// the next position. "break pushInt" runs execute(11) and then advances. "break
				// compare" takes two popped values and pushes the int from a reflective call.
				// "break caught" and "break failed" both end at the error routing below. A plain
				// break from the switch hands objectResult to execute(6) before advancing.
				failed: {
					caught: {
						advance: {
							pushInt: {
								compare: {
									try {
										// Negative codes from the helper choose an action here.
										// Any other value only advances.
										switch (helper.execute(codes[i])) {
											case -39:
												i = 78;
												continue;
											case -38:
												{
													helper.execute(22);
													if (helper.result != 43) {
														i = 44;
														continue;
													}
													i = 68;
													continue;
												}
											case -37:
												i = 73;
												continue;
											case -36:
												{
													helper.execute(22);
													if (helper.result != 0) {
														i = 5;
														continue;
													}
													i = 15;
													continue;
												}
											case -35:
												{
													helper.execute(17);
													// The thrown value goes through the same error
													// routing as a failed reflective call.
													throw (Throwable) helper.poppedValue;
												}
											case -34:
												i = 79;
												continue;
											case -33:
												i = 81;
												continue;
											case -32:
												{
													helper.execute(16);
													if (helper.result == 0) {
														i = 66;
														continue;
													}
													break advance;
												}
											case -31:
												i = 1;
												continue;
											case -30:
												i = 56;
												continue;
											case -29:
												{
													helper.execute(16);
													if (helper.result == 0) {
														i = 55;
														continue;
													}
													break advance;
												}
											case -28:
												{
													helper.intOperand = 1;
													helper.execute(2);
													helper.execute(14);
													// cachedValueB is static, so every instance sees the
													// value stored here.
													cachedValueB = helper.result;
													break advance;
												}
											case -27:
												// savedState is static and is pushed as an int
												// through execute(11).
												helper.intOperand = savedState;
												break pushInt;
											case -26:
												i = 46;
												continue;
											case -25:
												{
													helper.execute(27);
													// This is the only normal exit. verify is true
													// exactly when the helper's result is nonzero.
													return helper.result != 0;
												}
											case -24:
												break compare;
											case -23:
												{
													helper.intOperand = 1;
													helper.execute(2);
													helper.execute(3);
													helper.objectResult = helper.poppedValue.toString();
													break;
												}
											case -22:
												{
													// This pattern recurs in every case: intOperand is
													// set to the number of execute(3) calls that follow,
													// and each execute(3) leaves the next value in
													// poppedValue. If the count and the calls disagree,
													// the values land in the wrong variables.
													helper.intOperand = 2;
													helper.execute(2);
													helper.execute(3);
													Object receiver = helper.poppedValue;
													helper.execute(3);
													Object argument = helper.poppedValue;
													Object value;
													try {
														Object[] args = {argument};
														byte[] bytes = table;
														short classOffset = (short) bytes[5];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decryptString(classOffset, (short) 2441, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														short methodOffset = (short) bytes[24];
														byte methodKey = (byte) bytes[5];
														Object[] methodOut = new Object[1];
														decryptString(methodOffset, (short) 3386, methodKey, methodOut);
														String methodName = (String) methodOut[0];
														Class[] paramTypes = new Class[1];
														short typeOffset = (short) bytes[1243];
														byte typeKey = (byte) bytes[66];
														Object[] typeOut = new Object[1];
														decryptString(typeOffset, typeNameLength, typeKey, typeOut);
														paramTypes[0] = Class.forName((String) typeOut[0]);
														value = c.getMethod(methodName, paramTypes).invoke(receiver, args);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.objectResult = value;
													break;
												}
											case -21:
												{
													helper.intOperand = 1;
													helper.execute(2);
													helper.execute(3);
													Object target = helper.poppedValue;
													Object value;
													try {
														byte[] bytes = table;
														short classOffset = (short) bytes[21];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decryptString(classOffset, (short) 2563, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														short methodOffset = (short) bytes[22];
														byte methodKey = (byte) bytes[1194];
														Object[] methodOut = new Object[1];
														decryptString(methodOffset, (short) 3118, methodKey, methodOut);
														value = c.getMethod((String) methodOut[0], null).invoke(target, null);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.objectResult = value;
													break;
												}
											case -20:
												{
													helper.intOperand = 1;
													helper.execute(2);
													helper.execute(3);
													Object argument = helper.poppedValue;
													Object instance;
													try {
														Object[] args = {argument};
														byte[] bytes = table;
														short classOffset = (short) bytes[5];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decryptString(classOffset, (short) 2441, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														Class[] paramTypes = new Class[1];
														short typeOffset = (short) bytes[1243];
														byte typeKey = (byte) bytes[66];
														Object[] typeOut = new Object[1];
														decryptString(typeOffset, typeNameLength, typeKey, typeOut);
														paramTypes[0] = Class.forName((String) typeOut[0]);
														instance = c.getDeclaredConstructor(paramTypes).newInstance(args);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.objectResult = instance;
													break;
												}
											case -19:
												helper.objectResult = "catch exception when importWrappedKey ";
												break;
											case -18:
												helper.objectResult = "KeyStoreTA";
												break;
											case -17:
												i = 57;
												continue;
											case -16:
												{
													helper.intOperand = 3;
													helper.execute(2);
													helper.execute(3);
													KeyStoreHelper keyStore = (KeyStoreHelper) helper.poppedValue;
													helper.execute(3);
													String alias = (String) helper.poppedValue;
													helper.execute(3);
													// The boolean from importKey is pushed as 1 or 0.
													helper.intOperand = keyStore.importKey(alias, (byte[]) helper.poppedValue) ? 1 : 0;
													helper.execute(11);
													break advance;
												}
											case -15:
												{
													helper.intOperand = 2;
													helper.execute(2);
													helper.execute(3);
													PrivateKey key = (PrivateKey) helper.poppedValue;
													helper.execute(3);
													byte[] payload = (byte[]) helper.poppedValue;
													Object value;
													try {
														Object[] args = new Object[2];
														args[1] = payload;
														args[0] = key;
														// The resolved Method is cached under a fixed key,
														// so the class lookup runs only the first time.
														Map<Integer, Object> cache = ReflectionCache.methodCache;
														Object method = cache.get(-2049933616);
														if (method == null) {
															// Worked numbers: makeMeasureSpec(0, 0) is 0, giving
															// 45. Color.rgb(0, 0, 0) is -16777216, giving 47. A
															// long-press timeout below 65536 ms shifts to 0,
															// giving 7711.
															method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0,
																	0) + 45, -16777169 - Color.rgb(0, 0, 0),
																	(char) (7711
																	- (ViewConfiguration.getLongPressTimeout() >> 16))))
																	.getMethod("O000000o", PrivateKey.class,
																	byte[].class);
															cache.put(-2049933616, method);
														}
														value = ((Method) method).invoke(null, args);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.objectResult = value;
													break;
												}
											case -14:
												{
													helper.intOperand = 1;
													helper.execute(2);
													helper.execute(3);
													Object target = helper.poppedValue;
													Object value;
													try {
														byte[] bytes = table;
														short classOffset = (short) bytes[1254];
														short classLength = (short) bytes[10];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decryptString(classOffset, classLength, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														short methodOffset = (short) bytes[22];
														byte methodKey = (byte) bytes[1194];
														Object[] methodOut = new Object[1];
														decryptString(methodOffset, (short) 2581, methodKey, methodOut);
														value = c.getMethod((String) methodOut[0], null).invoke(target, null);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.objectResult = value;
													break;
												}
											case -13:
												{
													helper.intOperand = 2;
													helper.execute(2);
													helper.execute(3);
													KeyStoreHelper keyStore = (KeyStoreHelper) helper.poppedValue;
													helper.execute(3);
													helper.objectResult = keyStore.getEntry((String) helper.poppedValue);
													break;
												}
											case -12:
												i = 28;
												continue;
											case -11:
												{
													// Five values are popped in a fixed order: keystore,
													// context, payload, alias, then the final string
													// passed to saveKey. Reordering the pops changes the
													// meaning of saveKey's arguments.
													helper.intOperand = 5;
													helper.execute(2);
													helper.execute(3);
													KeyStoreHelper keyStore = (KeyStoreHelper) helper.poppedValue;
													helper.execute(3);
													Context context = (Context) helper.poppedValue;
													helper.execute(3);
													byte[] payload = (byte[]) helper.poppedValue;
													helper.execute(3);
													String alias = (String) helper.poppedValue;
													helper.execute(3);
													keyStore.saveKey(context, payload, alias, (String) helper.poppedValue);
													break advance;
												}
											case -10:
												helper.objectResult = "BAo0O01I532oil";
												break;
											case -9:
												{
													helper.intOperand = 1;
													helper.execute(2);
													helper.execute(3);
													helper.objectResult = helper.poppedValue;
													break;
												}
											case -8:
												{
													helper.intOperand = 1;
													helper.execute(2);
													helper.execute(3);
													Object target = helper.poppedValue;
													Object value;
													try {
														byte[] bytes = table;
														short classOffset = (short) bytes[5];
														byte classKey = (byte) bytes[66];
														Object[] classOut = new Object[1];
														decryptString(classOffset, (short) 2059, classKey, classOut);
														Class<?> c = Class.forName((String) classOut[0]);
														short methodOffset = (short) bytes[26];
														byte methodKey = (byte) bytes[1194];
														Object[] methodOut = new Object[1];
														decryptString(methodOffset, (short) (methodOffset | 0xb34), methodKey, methodOut);
														value = c.getMethod((String) methodOut[0], null).invoke(target, null);
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.objectResult = value;
													break;
												}
											case -7:
												{
													helper.intOperand = 1;
													helper.execute(2);
													helper.execute(3);
													// This yields the WeakReference itself rather than
													// the Context, so its referent may already have been
													// cleared.
													helper.objectResult = ((TaInstaller) helper.poppedValue).contextRef;
													break;
												}
											case -6:
												helper.objectResult = KeyStoreHelper.getInstance();
												break;
											case -5:
												i = 74;
												continue;
											case -4:
												i = 76;
												continue;
											case -3:
												// A failure in execute(16) skips the jump and goes
												// straight to error routing with the current next.
												try {
													helper.execute(16);
												} catch (Throwable ex) {
													error = ex;
													break failed;
												}
												// A zero result jumps to position 4. Otherwise
												// execution falls through to next.
												if (helper.result == 0) {
													i = 4;
													continue;
												}
												i = next;
												continue;
											case -2:
												{
													int flag;
													try {
														// Separate cache key from the other cached method,
														// so the two Method objects do not overwrite each
														// other.
														Map<Integer, Object> cache = ReflectionCache.methodCache;
														Object method = cache.get(329030845);
														if (method == null) {
															// With a jump-tap timeout below 65536 ms this is 45.
															// A positive scroll friction gives 47, and
															// getMode(0) is 0, giving 7711: the same triple as
															// the other cached lookup.
															int classIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 45;
															float scrollFriction = ViewConfiguration.getScrollFriction();
															method = ((Class) ReflectionCache.resolveClass(classIndex,
																	48 - (scrollFriction > 0.0F ? 1
																	: scrollFriction == 0.0F ? 0 : -1),
																	(char) (7711 - View.MeasureSpec.getMode(0))))
																	.getMethod("O00000Oo", null);
															cache.put(329030845, method);
														}
														flag = ((Boolean) ((Method) method).invoke(null, null))
																.booleanValue() ? 1 : 0;
													} catch (Throwable ex) {
														Throwable cause = ex.getCause();
														if (cause != null) {
															throw cause;
														}
														throw ex;
													}
													helper.intOperand = flag;
													helper.execute(11);
													break advance;
												}
											case -1:
												i = 41;
												continue;
											default:
												break advance;
										}
										// Values stored in objectResult by the cases above are
										// consumed here.
										helper.execute(6);
										break advance;
									} catch (Throwable ex) {
										error = ex;
										break caught;
									}
								}
								Object left;
								Object right;
								try {
									helper.intOperand = 2;
									helper.execute(2);
									helper.execute(3);
									left = helper.poppedValue;
									helper.execute(3);
									right = helper.poppedValue;
								} catch (Throwable ex) {
									error = ex;
									break failed;
								}
								int intValue;
								try {
									// The decoded class is used both as the owner and as the type
									// of both parameters. The call is static and must return an
									// Integer.
									Object[] args = new Object[2];
									args[1] = right;
									args[0] = left;
									byte[] bytes = table;
									short classOffset = (short) bytes[1243];
									byte classKey = (byte) bytes[5];
									Object[] classOut = new Object[1];
									decryptString(classOffset, (short) 1655, classKey, classOut);
									Class<?> c = Class.forName((String) classOut[0]);
									short methodOffset = (short) bytes[36];
									byte methodKey = (byte) bytes[21];
									Object[] methodOut = new Object[1];
									decryptString(methodOffset, (short) (methodOffset | 0xc10), methodKey, methodOut);
									String methodName = (String) methodOut[0];
									Class[] paramTypes = new Class[2];
									short firstTypeOffset = (short) bytes[1243];
									byte firstTypeKey = (byte) bytes[66];
									Object[] firstTypeOut = new Object[1];
									decryptString(firstTypeOffset, typeNameLength, firstTypeKey, firstTypeOut);
									paramTypes[0] = Class.forName((String) firstTypeOut[0]);
									short secondTypeOffset = (short) bytes[1243];
									byte secondTypeKey = (byte) bytes[66];
									Object[] secondTypeOut = new Object[1];
									decryptString(secondTypeOffset, typeNameLength, secondTypeKey, secondTypeOut);
									paramTypes[1] = Class.forName((String) secondTypeOut[0]);
									intValue = (Integer) c.getMethod(methodName, paramTypes).invoke(null, args);
								} catch (Throwable ex) {
									// Unwrapping happens inside its own try, so the rethrown cause
									// is captured as the error rather than escaping the loop.
									try {
										Throwable cause = ex.getCause();
										if (cause != null) {
											throw cause;
										}
										throw ex;
									} catch (Throwable inner) {
										error = inner;
										break caught;
									}
								}
								try {
									helper.intOperand = intValue;
								} catch (Throwable ex) {
									error = ex;
									break caught;
								}
							}
							try {
								helper.execute(11);
							} catch (Throwable ex) {
								error = ex;
								break caught;
							}
						}
						try {
							i = next;
							continue;
						} catch (Throwable ex) {
							error = ex;
						}
					}
				}
				// route the error to the handler that covers the current position
				byte[] bytes = table;
				short errorClassOffset = (short) bytes[21];
				short errorClassLength = (short) 2041;
				byte errorClassKey = (byte) bytes[66];
				Object[] errorClassOut = new Object[1];
				decryptString(errorClassOffset, errorClassLength, errorClassKey, errorClassOut);
				// All four checks decode with the same offset, length and key, so they test
				// against the same class.
				if (!Class.forName((String) errorClassOut[0]).isInstance(error) || next < 1 || next > 5) {
					short secondOffset = (short) bytes[21];
					byte secondKey = (byte) bytes[66];
					Object[] secondOut = new Object[1];
					decryptString(secondOffset, errorClassLength, secondKey, secondOut);
					if (!Class.forName((String) secondOut[0]).isInstance(error) || next < 5 || next > 15) {
						short thirdOffset = (short) bytes[21];
						byte thirdKey = (byte) bytes[66];
						Object[] thirdOut = new Object[1];
						decryptString(thirdOffset, errorClassLength, thirdKey, thirdOut);
						if (!Class.forName((String) thirdOut[0]).isInstance(error) || next < 15 || next > 28) {
							short fourthOffset = (short) bytes[21];
							byte fourthKey = (byte) bytes[66];
							Object[] fourthOut = new Object[1];
							decryptString(fourthOffset, errorClassLength, fourthKey, fourthOut);
							if (Class.forName((String) fourthOut[0]).isInstance(error) && next >= 28 && next <= 30) {
								i = 30;
							} else {
								if (next < 69 || next > 73) {
									throw error;
								}
								i = 67;
							}
						} else {
							i = 30;
						}
					} else {
						i = 30;
					}
				} else {
					i = 30;
				}
				// The caught error is handed to the helper through objectResult and execute(25)
				// before the loop resumes at the chosen position.
				helper.objectResult = error;
				helper.execute(25);
			}
		} catch (Throwable undeclared) {
			// Every failure that leaves verify goes through rethrow. This includes checked
			// exceptions from reflective calls, which verify does not declare. The throw keyword
			// tells the compiler this path ends here.
			throw rethrow(undeclared);
		}
	}
}
