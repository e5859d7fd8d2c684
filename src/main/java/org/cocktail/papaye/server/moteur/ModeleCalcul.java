package org.cocktail.papaye.server.moteur;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeContrat;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayePersonnalisation;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayePreparation;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/**
 * Modele de tous les calculs : le moteur le cree par le nom de sa classe et appelle calculer avec les
 * parametres ci-dessous. Chaque ligne ajoutee est rangee dans les resultats sous le code de paye,
 * comme un tableau {montant, assiette} (assiette nulle pour une remuneration).
 */
public class ModeleCalcul {
	/**
	 * These are the keys the launcher fills. NB_PERIODES alone may be absent.
	 */
	public static final String PREPARATION = "preparation";
	public static final String CONTRAT = "contrat";
	public static final String PERSONNALISATION = "personnalisation";
	public static final String EDITING_CONTEXT = "editingContext";
	public static final String NB_PERIODES = "nbPeriodes";

	private NSDictionary parametres;
	private NSMutableDictionary resultats;

	/**
	 * Garde les parametres et commence des resultats vides.
	 * 
	 * @param parametres Dictionnaire contenant les parametres necessaires au calcul
	 * @return Dictionnaire avec les calculs effectues
	 */
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		// The accessors below read these parameters, so they throw NullPointerException before the
		// first call. Each call starts new results, and earlier dictionaries are no longer
		// updated.
		this.parametres = parametres;
		resultats = new NSMutableDictionary();
		return resultats();
	}

	public NSDictionary resultats() {
		return resultats;
	}

	public EOPayePreparation preparation() {
		return (EOPayePreparation) parametres.objectForKey(PREPARATION);
	}

	public EOPayeContrat contrat() {
		return (EOPayeContrat) parametres.objectForKey(CONTRAT);
	}

	public EOPayePersonnalisation personnalisation() {
		return (EOPayePersonnalisation) parametres.objectForKey(PERSONNALISATION);
	}

	public EOEditingContext editingContext() {
		return (EOEditingContext) parametres.objectForKey(EDITING_CONTEXT);
	}

	/**
	 * @return le nombre de mois couverts par le bulletin, 1 par defaut
	 */
	public int nbPeriodes() {
		Integer nbPeriodes = (Integer) parametres.objectForKey(NB_PERIODES);
		return nbPeriodes == null ? 1 : nbPeriodes.intValue();
	}

	/**
	 * @return le parametre valide du code, null si le code ou son parametre n'est pas defini
	 */
	public PayeParam parametrePourCode(String code) {
		// Unlike parametreDefini, this gives null instead of throwing.
		EOPayeCode payeCode = EOPayeCode.rechercherCode(editingContext(), code);
		return payeCode == null ? null : payeCode.parametreValide();
	}

	public void ajouterCotisation(EOPayeCode code, BigDecimal montant, BigDecimal assiette) {
		// Results are keyed by the pcodCode string. A second line under the same code replaces the
		// first.
		resultats.setObjectForKey(new BigDecimal[] { montant, assiette }, code.pcodCode());
	}

	public void ajouterRemuneration(EOPayeCode code, BigDecimal montant) {
		// The null assiette is what marks a remuneration in the results.
		ajouterCotisation(code, montant, null);
	}

	public String nomClasse() {
		// This is the full class name. Classes in the default package, as the tests use them,
		// appear under their bare name in messages.
		return getClass().getName();
	}
}
