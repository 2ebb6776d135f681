// Stand-in: this class is absent from the tree. It is only the type of a TaInstaller field that
// nothing reads, so it has no members.
package com.quariria.nokeeu.security;

public final class AttestationSession {
}
