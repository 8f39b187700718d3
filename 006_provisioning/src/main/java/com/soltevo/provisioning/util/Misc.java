package com.soltevo.provisioning.util;

/**
 * handles repetative tasks that shouldnt belong in utilities
 */
public class Misc {
    private Misc() {
    }

    /**
     * Keeps only the fourth /-part: "/vol/a/lun1" becomes "/vol/" + volName + "/lun1".
     */
    public static String modifyPath(final String oldPath, final String volName) {
        final String[] oldPathArr = oldPath.split("/");
        final String newPath = "/vol/" + volName + "/" + oldPathArr[3];
        return newPath;
    }
}
