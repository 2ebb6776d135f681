/*
 * Immutable pair of a command action code and an expiry time, with value equality over both
 * fields.
 */
package com.quariria.nokey.component.launcherWidget;

public final class CommandActionExpireTime {
    private final int commandAction;
    private final long expireTime;

    public CommandActionExpireTime(int commandAction, long expireTime) {
        this.commandAction = commandAction;
        this.expireTime = expireTime;
    }

    public final int getCommandAction() {
        return commandAction;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    /**
     * True while System.currentTimeMillis() is strictly below expireTime, so expireTime is read as
     * epoch milliseconds.
     */
    public final boolean isExpired() {
        return System.currentTimeMillis() < expireTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also rejects null.
        if (!(o instanceof CommandActionExpireTime)) return false;

        CommandActionExpireTime that = (CommandActionExpireTime) o;

        if (commandAction != that.commandAction) return false;
        return expireTime == that.expireTime;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual multiplier 31, matching equals, so equal instances
        // hash alike.
        int result = Integer.hashCode(commandAction);
        result = 31 * result + Long.hashCode(expireTime);
        return result;
    }

    @Override
    public String toString() {
        return "CommandActionExpireTime(commandAction=" + commandAction + ", expireTime=" + expireTime + ")";
    }
}
