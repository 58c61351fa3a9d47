// Stand-in for nothing that is missing at run time: MvRx 1.5.1 (built with an old Kotlin) names
// RestrictTo.Scope in its annotations without the InnerClasses entry that tells Kotlin 2 it is a
// nested class, so Kotlin looks for a top-level class "RestrictTo$Scope" and its IR step fails on
// every class that extends BaseMvRxViewModel. This top-level enum with the same constants lets it
// resolve; RestrictTo has CLASS retention, so nothing reads it at run time.
package androidx.annotation;

public enum RestrictTo$Scope {
    LIBRARY,
    LIBRARY_GROUP,
    LIBRARY_GROUP_PREFIX,
    GROUP_ID,
    TESTS,
    SUBCLASSES
}
