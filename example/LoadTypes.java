import com.lanvebex.Knowledge_KweDicoToM1.KweOntoToM1;
import java.io.File;
import matrix.db.Context;

/** Example caller: LoadTypes ONTOLOGY FILE... loads each description file in turn into that ontology. */
public class LoadTypes {
    public static void main(String[] args) throws Exception {
        Context context = new Context("vault");
        // Starts at 1: args[0] names the ontology, and every later argument is one description
        // file.
        for (int i = 1; i < args.length; i++) {
            System.out.println("Result: " + new KweOntoToM1().loadTypeDescriptionInDB(context, args[0], new File(args[i]), false));
        }
    }
}
