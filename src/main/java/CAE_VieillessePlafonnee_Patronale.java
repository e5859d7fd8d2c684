import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationPlafonneeCAE;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/**
 * Calcul des cotisations Vieillesse plafonnees patronales.
 * 
 */
public class CAE_VieillessePlafonnee_Patronale extends CalculCotisationPlafonneeCAE {
	private static String TAUX = "TXVPCAEP";
	private static String TAUX_ASSIETTE = "ASVPCAEP";

	private static String PLAFOND_SS = "PLAFMSSS";

	public CAE_VieillessePlafonnee_Patronale() {
		super();
	}

	/**
	 * Calcul de la cotisation.
	 * 
	 * @param parametres Dictionnaire avec les parametres necessaires au calcul
	 * @return Dictionnaire contenant les resultats
	 */
	@Override
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			// The ceiling must be set before effectuerCalcul. It is reloaded on every call, so the
			// current parameter is always used.
			preparerParametres();
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Rechercher et preparer les parametres necessaires au calcul.
	 */
	public void preparerParametres() throws Exception {
		// A missing ceiling parameter or amount throws, so the capped calculation never runs
		// without a ceiling.
		PayeParam parametrePlafond = parametrePourCode(PLAFOND_SS);
		if (parametrePlafond == null) {
			throw new Exception("Pour la classe CAE_VieillessePlafonnee_Patronale, le plafond de securite sociale PLAFMSSS n'est pas defini");
		}
		BigDecimal plafond = parametrePlafond.pparMontant();
		if (plafond == null) {
			throw new Exception("Pour la classe CAE_VieillessePlafonnee_Patronale, la valeur du plafond de securite sociale n'est pas definie");
		}
		// The ceiling is handed to the parent as a double for the capped calculation.
		setPlafondSS(plafond.doubleValue());
	}
}
