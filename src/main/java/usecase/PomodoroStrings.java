/*
 * Use case type that only nests StringPair, a mutable holder for two strings with no checks.
 */
package usecase;

public final class PomodoroStrings extends UseCase {

    public static final class StringPair {
        public String first;
        public String second;

        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
