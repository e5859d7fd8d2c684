import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationPlafonneeCAE;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/**
 * Calcul des cotisations FNAL plafonnees.
 * 
 */
public abstract class CAE_Fnal_Plafonnee extends CalculCotisationPlafonneeCAE {
	private static String PLAFOND_SS = "PLAFMSSS";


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
			// The ceiling is set before effectuerCalcul and reloaded on each call. A missing
			// ceiling stops the calculation with an exception.
			preparerParametres();
			// The monthly base keeps its sign for the capped calculation.
			effectuerCalcul(codeTaux(), codeTauxAssiette(), preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Rechercher et preparer les parametres necessaires au calcul.
	 */
	public void preparerParametres() throws Exception {
		PayeParam parametrePlafond = parametrePourCode(PLAFOND_SS);
		if (parametrePlafond == null) {
			throw new Exception("Pour la classe " + nomClasse() + ", le plafond de securite sociale PLAFMSSS n'est pas defini");
		}
		BigDecimal plafond = parametrePlafond.pparMontant();
		if (plafond == null) {
			throw new Exception("Pour la classe " + nomClasse() + ", la valeur du plafond de securite sociale n'est pas definie");
		}
		setPlafondSS(plafond.doubleValue());
	}
	
	/**
	 * Subclasses return the rate code and assiette code read by calculer on every call.
	 */
	protected abstract String codeTaux();
	protected abstract String codeTauxAssiette();
}
