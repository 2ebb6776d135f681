/*
 * Recognizes command deep links: the path must be one of two command paths, and the "id" query
 * parameter must be exactly 24 characters long.
 */
package com.quariria.nokey.component;

import java.util.Map;

import kotlin.collections.ArraysKt;

public final class CommandIdHelper {
    public static final CommandIdHelper instance = new CommandIdHelper();

    private CommandIdHelper() {

    }
    public String getCommandId(String deepLink) {
        Map queryParams = RouterManager.INSTANCE.getQueryParams(deepLink);
        // A missing id yields "", which then fails the length check.
        String command = (String) queryParams.get("id");
        if (command == null) {
            command = "";
        }
        return command;
    }

    public boolean isValidEventCommand(final String deepLink) {
        final String path2 = RouterManager.INSTANCE.getPath2(deepLink);
        final boolean hasCommandPath = ArraysKt.contains(new String[]{"/event/cmd", "/vw/event/cmd"}, path2);
        final String commandId = this.getCommandId(deepLink);
        // An id of 23 or 25 characters is rejected even on a command path.
        final boolean commandIdValid = commandId.length() == 24;
        return hasCommandPath && commandIdValid;
    }
}
