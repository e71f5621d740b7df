// Stand-in for the database host's vault: a name.
package matrix.db;

public class Vault {
    private final String name;

    public Vault(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
