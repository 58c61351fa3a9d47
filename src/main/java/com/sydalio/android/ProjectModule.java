package com.sydalio.android;

/**
 * A project module described by its name and version.
 */
public class ProjectModule {
    /**
     * The version of the module.
     */
    public String version = "";
    /**
     * The name of the module.
     */
    public String name = "";

    /**
     * Produces text such as "ProjectModule: name = core; version = 1.2;".
     */
    @Override
    public final String toString(){
        final StringBuilder builder = new StringBuilder();

        builder.append("ProjectModule: name = ");
        builder.append(this.name);
        builder.append("; version = ");
        builder.append(this.version);
        builder.append(";");

        return builder.toString();
    }
}
