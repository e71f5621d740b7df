// Stand-in for the database host's session: it holds only the vault that the session works in.
package matrix.db;

public class Context {
    private final Vault vault;

    public Context(String vaultName) {
        vault = new Vault(vaultName);
    }

    public Vault getVault() {
        return vault;
    }
}
