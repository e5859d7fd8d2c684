/*
 * Runs one payroll calculation from the command line: the bundled parameter file becomes codes in
 * an editing context, the arguments become the payslip, contract and personalisation entries, and
 * the named ModeleCalcul subclass is built and called. The tests call the same three static
 * methods in the same order, since parametres needs the editing context from chargerParametres and
 * calculer needs the dictionary that parametres returns.
 */
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.cocktail.papaye.server.metier.jefy_paye.EOIndividu;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeContrat;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayePersonnalisation;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayePreparation;
import org.cocktail.papaye.server.metier.jefy_paye.EOStructure;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;
import org.cocktail.papaye.server.moteur.ModeleCalcul;

/**
 * Lance un calcul comme le moteur de paye : java -jar ... Classe base [cle=valeur ...]
 * Cles : periodes, jours (30 par defaut), maladie (jours de maladie), risque et tauxAT (structure), nom (individu).
 */
public class LanceurCalcul {

	public static void main(String[] args) {
		try {
			NSDictionary parametres = parametres(args, chargerParametres(new InputStreamReader(LanceurCalcul.class.getResourceAsStream("/parametres.txt"), StandardCharsets.UTF_8)));
			NSDictionary resultats = calculer(args[0], parametres);
			NSArray codes = resultats.allKeys();
			for (int i = 0; i < codes.count(); i++) {
				BigDecimal[] ligne = (BigDecimal[]) resultats.objectForKey(codes.objectAtIndex(i));
				// A remuneration has a null assiette, printed as an empty third field; lines
				// follow the order of the result keys, which is not fixed.
				System.out.println(codes.objectAtIndex(i) + ";" + ligne[0] + ";" + (ligne[1] == null ? "" : ligne[1]));
			}
			// Read after the calculation, so it shows any day count the calculation set, not just
			// the jours option.
			System.out.println("Jours travailles : " + ((EOPayePreparation) parametres.objectForKey(ModeleCalcul.PREPARATION)).payeNbjour());
		} catch (Exception e) {
			// Any failure, from a missing argument to an undefined code, ends here with only its
			// message and exit status 1.
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Lit les codes et leurs parametres, une ligne par code : CODE;taux;montant (vide s'il n'y en a pas).
	 */
	static EOEditingContext chargerParametres(Reader lecteur) throws Exception {
		EOEditingContext editingContext = new EOEditingContext();
		BufferedReader lignes = new BufferedReader(lecteur);
		for (String ligne = lignes.readLine(); ligne != null; ligne = lignes.readLine()) {
			// The -1 limit keeps trailing empty fields, so "TXMACAES;0.75;" gives three fields
			// rather than two; a line with fewer than two semicolons, a blank one included, puts
			// champs[1] or champs[2] out of range.
			String[] champs = ligne.split(";", -1);
			EOPayeCode code = new EOPayeCode(champs[0]);
			// With both fields empty the code keeps a null parametre, which the calculations
			// report as an undefined parametre.
			if (!champs[1].isEmpty() || !champs[2].isEmpty()) {
				code.setParametreValide(new PayeParam(code, champs[1].isEmpty() ? null : new BigDecimal(champs[1]), champs[2].isEmpty() ? null : new BigDecimal(champs[2])));
			}
			// If a code is listed twice, lookup by code returns the first one inserted.
			editingContext.insertObject(code);
		}
		return editingContext;
	}

	/**
	 * Construit le bulletin et les parametres du calcul : args[1] est la base mensuelle, puis les cle=valeur.
	 */
	static NSDictionary parametres(String[] args, EOEditingContext editingContext) {
		HashMap<String, String> options = new HashMap<String, String>();
		for (int i = 2; i < args.length; i++) {
			// Splits at the first '=', so a=b=c gives key a and value b=c; an argument without '='
			// throws, and a repeated key keeps its last value.
			options.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
		}
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(editingContext, ModeleCalcul.EDITING_CONTEXT);
		// The base is rounded half-down to 2 decimals: 1.005 becomes 1.00, and 1.006 becomes 1.01.
		parametres.setObjectForKey(new EOPayePreparation(new BigDecimal(args[1]).setScale(2, BigDecimal.ROUND_HALF_DOWN), Integer.valueOf(options.getOrDefault("jours", "30"))), ModeleCalcul.PREPARATION);
		parametres.setObjectForKey(new EOPayeContrat(new EOStructure(options.get("risque"), options.get("tauxAT")), new EOIndividu(options.get("nom"))), ModeleCalcul.CONTRAT);
		parametres.setObjectForKey(new EOPayePersonnalisation(new BigDecimal(options.getOrDefault("maladie", "0"))), ModeleCalcul.PERSONNALISATION);
		if (options.containsKey("periodes")) {
			parametres.setObjectForKey(Integer.valueOf(options.get("periodes")), ModeleCalcul.NB_PERIODES);
		}
		return parametres;
	}

	/**
	 * Cree le calcul par le nom de sa classe et l'appelle avec les parametres.
	 */
	static NSDictionary calculer(String nomClasse, NSDictionary parametres) throws Exception {
		// The name must resolve through Class.forName and offer a no-argument constructor; each
		// call builds a fresh instance, so parametres and resultats are not shared between runs.
		ModeleCalcul calcul = (ModeleCalcul) Class.forName(nomClasse).getDeclaredConstructor().newInstance();
		return calcul.calculer(parametres);
	}
}
