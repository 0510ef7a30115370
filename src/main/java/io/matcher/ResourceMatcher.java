/*
 * Describes a resource by its name, directory, file and token, and decides whether an ArouterCore
 * resource refers to the same thing.
 */
package io.matcher;

import java.io.File;

import resource.ArouterCore;

public abstract class ResourceMatcher {
    public static final File emptyFile = new File("");

    public abstract File getFile();

    public abstract File getDirectory();

    public abstract String getName();

    public abstract String getToken();

    public abstract int getCode();

    /**
     * A match needs an equal, non-empty name and a directory other than the empty File. After
     * that, equal files are enough; otherwise both the directories and non-null tokens must be
     * equal. For example, the same name and directory with a different file but an equal token
     * matches, while a null token on either side does not.
     */
    public final boolean matches(ArouterCore resource) {
        if (getName().equals(resource.name) && !getName().equals("") && !getDirectory().equals(emptyFile)) {
            if (!getFile().equals(resource.file)) {
                if (!getDirectory().equals(resource.directory)) return false;
                String token = getToken();
                String resourceToken = resource.token.value;
                if (resourceToken == null || token == null || !resourceToken.equals(token)) return false;
            }
            return true;
        } else {
            return false;
        }
    }
}
