// Starts one of the hosts' stand-ins of this module: `mongo PORT` or `vault PORT TOKEN_FILE`.
package stubs.hosts;

public class Hosts {

    public static void main(String[] args) throws Exception {
        String[] rest = java.util.Arrays.copyOfRange(args, 1, args.length);
        switch (args[0]) {
            case "mongo": MongoLauncher.main(rest); break;
            case "vault": VaultStandIn.main(rest); break;
            default: throw new IllegalArgumentException("unknown host " + args[0]);
        }
    }
}
