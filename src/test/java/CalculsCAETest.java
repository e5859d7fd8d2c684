/*
 * Runs calculation classes the way the launcher does, by name on the bundled parameter file or an
 * edited copy of it, and compares every result flattened into one sorted string. Each case row
 * holds the expected string first, then the class name, the base and any key=value options.
 * verifier runs rows that must succeed, verifierErreur runs one that must fail with an exact
 * message, and the parameters of the last run stay in a field so a test can inspect the payslip
 * afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayePreparation;
import org.cocktail.papaye.server.moteur.ModeleCalcul;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each CAE class run as the start runs it, on the shipped parameters (SMIC 1823.03, ceiling 4005.00).
 */
public class CalculsCAETest {
	/**
	 * Loaded once for the class; variants are made with replace, which returns new strings, so
	 * every test sees the same text.
	 */
	private static String DONNEES;

	private NSDictionary parametres;

	@BeforeClass
	public static void lireDonnees() throws Exception {
		DONNEES = new String(CalculsCAETest.class.getResourceAsStream("/parametres.txt").readAllBytes(), StandardCharsets.UTF_8);
	}

	private String calculer(String donnees, String... args) throws Exception {
		// A null donnees means the shared file; args follow the launcher layout of class name,
		// base, then options.
		parametres = LanceurCalcul.parametres(args, LanceurCalcul.chargerParametres(new StringReader(donnees == null ? DONNEES : donnees)));
		NSDictionary resultats = LanceurCalcul.calculer(args[0], parametres);
		NSArray codes = resultats.allKeys();
		ArrayList<String> lignes = new ArrayList<String>();
		for (int i = 0; i < codes.count(); i++) {
			BigDecimal[] ligne = (BigDecimal[]) resultats.objectForKey(codes.objectAtIndex(i));
			// Unlike the launcher, a null assiette prints as "null", hence the expected
			// "REMUNMAL;-500.00;null".
			lignes.add(codes.objectAtIndex(i) + ";" + ligne[0] + ";" + ligne[1]);
		}
		// Result keys come in no fixed order, so lines are sorted before joining; a run that adds
		// no line gives the empty string that several rows expect.
		Collections.sort(lignes);
		return String.join(" ", lignes);
	}

	private void verifier(String[][] cas) throws Exception {
		for (String[] c : cas) {
			// The whole row serves as the assertion message, so a failure shows which case broke.
			assertEquals(String.join(" ", c), c[0], calculer(null, Arrays.copyOfRange(c, 1, c.length)));
		}
	}

	private void verifierErreur(String message, String donnees, String... args) {
		try {
			calculer(donnees, args);
			// fail throws an AssertionError, not an Exception, so it passes the catch below and
			// fails the test instead of being compared as a message.
			fail("pas d'erreur pour " + args[0]);
		} catch (Exception e) {
			// Messages are compared in full, so any change of wording in a calculation's error
			// breaks these checks.
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void chaqueCalculAjouteSaLigne() throws Exception {
		verifier(new String[][] {
			{ "TXMACAES;18.75;2500.00", "CAE_Maladie_Salariale", "2500.00" },
			{ "TXVECAES;2.50;2500.00", "CAE_Veuvage_Salariale", "2500.00" },
			{ "TXVTOCAS;10.00;2500.00", "CAE_VieillesseTotale_Salariale", "2500.00" },
			{ "TXATMAPP;55.50;2500.00", "CAE_AT_MaladieProfessionnelle_Patronale", "2500.00" },
			{ "TXVPCAES;172.50;2500.00", "CAE_VieillessePlafonnee_Salariale", "2500.00" },
			// 2500.00 - 1823.03 = 676.97 above the SMIC
			{ "TXMACAEP;88.01;676.97", "CAE_Maladie_Patronale", "2500.00" },
			{ "TXVTOCAP;13.67;676.97", "CAE_VieillesseTotale_Patronale", "2500.00" },
			{ "TXALCAEP;35.54;676.97", "CAE_AllocationFamiliale_Patronale", "2500.00" },
			{ "TXSVCAEP;2.03;676.97", "CAE_SolidariteVieillesse_Patronale", "2500.00" },
			{ "TXVPCAEP;57.88;676.97", "CAE_VieillessePlafonnee_Patronale", "2500.00" },
			{ "TXFNCAEP;0.68;676.97", "CAE_Fnal_Patronale", "2500.00" },
			{ "TXFNALTP;3.38;676.97", "CAE_Fnal_Totalite_Plafonnee", "2500.00" },
			{ "TXASCAES;60.00;2500.00", "CAE_Assedic_Salariale", "2500.00" },
			{ "TXASCAEP;101.25;2500.00", "CAE_Assedic_Patronale", "2500.00" },
			{ "TXIRACAS;70.00;2500.00", "CAE_Ircantec_TrA_Salariale", "2500.00" },
			{ "TXIRACAP;28.43;676.97", "CAE_Ircantec_TrA_Patronale", "2500.00" },
			// tranche B: 6000.00 above 4005.00; patronal: 6000.00 - 1823.03 - 4005.00
			{ "TXIRCA2S;138.65;1995.00", "CAE_Ircantec_TrB_Salariale", "6000.00" },
			{ "TXIRCA2P;21.58;171.97", "CAE_Ircantec_TrB_Patronale", "6000.00" },
			{ "TXTRANSP;19.97;676.97", "CAE_Transport_Patronale", "2500.00" },
			{ "TXATCAEP;10.15;676.97", "CAE_AccidentTravail_Patronale", "2500.00", "risque=851AA", "tauxAT=TXATCAEP" },
			{ "REMUNMAL;-500.00;null", "CAE_DeductionPourMaladie", "2500.00", "maladie=6" },
		});
		// parametres holds the last row's run, with maladie=6: the preparation started at the
		// default 30 days and the calculation left it at 24.
		assertEquals(Integer.valueOf(24), ((EOPayePreparation) parametres.objectForKey(ModeleCalcul.PREPARATION)).payeNbjour());
	}

	@Test
	public void exonerationPlafondsEtTranches() throws Exception {
		// The first row's base equals the SMIC, leaving no excess and so no line; the periodes
		// rows scale ceilings and SMIC by the period count, as in 3 x 4005.00 = 12015.00 or 2 x
		// 4005.00 - 2 x 1823.03 = 4363.94.
		verifier(new String[][] {
			{ "", "CAE_Maladie_Patronale", "1823.03" },
			// 3 x 4005.00 x 6.90% = 829.035, rounded half-down
			{ "TXVPCAES;829.03;12015.00", "CAE_VieillessePlafonnee_Salariale", "13000.00", "periodes=3" },
			// capped at 2 x 4005.00, then 2 x 1823.03 taken off
			{ "TXVPCAEP;373.12;4363.94", "CAE_VieillessePlafonnee_Patronale", "10000.00", "periodes=2" },
			{ "TXASCAES;768.96;32040.00", "CAE_Assedic_Salariale", "40000.00", "periodes=2" },
			{ "TXIRACAS;112.14;4005.00", "CAE_Ircantec_TrA_Salariale", "5000.00" },
			{ "", "CAE_Ircantec_TrB_Salariale", "4005.00" },
			{ "TXIRCA2S;1948.43;28035.00", "CAE_Ircantec_TrB_Salariale", "40000.00" },
		});
	}

	@Test
	public void baseNegative() throws Exception {
		// Employee rows keep the negative sign in both amount and assiette, while rows whose base
		// lies under the exemption expect no line at all.
		verifier(new String[][] {
			{ "TXMACAES;-7.50;-1000.00", "CAE_Maladie_Salariale", "-1000.00" },
			{ "TXASCAEP;-40.50;-1000.00", "CAE_Assedic_Patronale", "-1000.00" },
			{ "TXVTOCAS;-4.00;-1000.00", "CAE_VieillesseTotale_Salariale", "-1000.00" },
			// capped at the opposite ceiling
			{ "TXVPCAES;-276.34;-4005.00", "CAE_VieillessePlafonnee_Salariale", "-6000.00" },
			{ "TXATMAPP;-55.50;-2500.00", "CAE_AT_MaladieProfessionnelle_Patronale", "-2500.00" },
			// below the CAE exemption: no line
			{ "", "CAE_VieillesseTotale_Patronale", "-2500.00" },
			{ "", "CAE_VieillessePlafonnee_Patronale", "-2500.00" },
			{ "", "CAE_Maladie_Patronale", "-2500.00" },
			{ "", "CAE_AllocationFamiliale_Patronale", "-2500.00" },
			{ "", "CAE_SolidariteVieillesse_Patronale", "-2500.00" },
			{ "", "CAE_Fnal_Patronale", "-2500.00" },
			{ "", "CAE_Transport_Patronale", "-2500.00" },
			{ "", "CAE_Ircantec_TrA_Patronale", "-2500.00" },
			{ "", "CAE_Ircantec_TrB_Patronale", "-6000.00" },
			{ "", "CAE_AccidentTravail_Patronale", "-2500.00", "risque=851AA", "tauxAT=TXATCAEP" },
		});
	}

	@Test
	public void accidentDuTravail() throws Exception {
		// Neither a missing risque nor a zero base produces a line, even with tauxAT given.
		verifier(new String[][] {
			{ "", "CAE_AccidentTravail_Patronale", "2500.00", "tauxAT=TXATCAEP" },
			{ "", "CAE_AccidentTravail_Patronale", "0.00", "risque=851AA", "tauxAT=TXATCAEP" },
		});
		// With risque but no tauxAT the run must fail, and the message names the individual from
		// the nom option.
		verifierErreur("Dans la classe CAE_AccidentTravail_Patronale, le code taux Accident du travail pour le contrat de DUPONT Marie est nul alors que le contrat indique un risque Accident du Travail",
				null, "CAE_AccidentTravail_Patronale", "2500.00", "risque=851AA", "nom=DUPONT Marie");
	}

	@Test
	public void parametreManquant() throws Exception {
		// Each edit breaks one step in turn: the code removed, both fields emptied, only a montant
		// left so the taux is null, then MOBRSMIC given a rate but no montant.
		verifierErreur("Pour la classe CAE_Maladie_Salariale, le code TXMACAES n'est pas defini", DONNEES.replace("TXMACAES;0.75;\n", ""), "CAE_Maladie_Salariale", "2500.00");
		verifierErreur("Pour la classe CAE_Maladie_Salariale, le parametre associe au TXMACAES n'est pas defini", DONNEES.replace("TXMACAES;0.75;", "TXMACAES;;"), "CAE_Maladie_Salariale", "2500.00");
		verifierErreur("Pour la classe CAE_Maladie_Salariale, le taux du TXMACAES a une valeur nulle", DONNEES.replace("TXMACAES;0.75;", "TXMACAES;;1"), "CAE_Maladie_Salariale", "2500.00");
		verifierErreur("Pour la classe CAE_Maladie_Patronale, le montant du MOBRSMIC a une valeur nulle", DONNEES.replace("MOBRSMIC;;1823.03", "MOBRSMIC;1;"), "CAE_Maladie_Patronale", "2500.00");
		// The two ceiling cases expect a wording of their own rather than the generic montant
		// message.
		verifierErreur("Pour la classe CAE_VieillessePlafonnee_Salariale, le plafond de securite sociale PLAFMSSS n'est pas defini", DONNEES.replace("PLAFMSSS;;4005.00", "PLAFMSSS;;"), "CAE_VieillessePlafonnee_Salariale", "2500.00");
		verifierErreur("Pour la classe CAE_Fnal_Totalite_Plafonnee, la valeur du plafond de securite sociale n'est pas definie", DONNEES.replace("PLAFMSSS;;4005.00", "PLAFMSSS;1;"), "CAE_Fnal_Totalite_Plafonnee", "2500.00");
	}
}
