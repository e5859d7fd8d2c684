import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculIrcantecTrA;

public class CAE_Ircantec_TrA_Salariale extends CalculIrcantecTrA {
	private static String TAUX = "TXIRACAS";
	private static String TAUX_ASSIETTE = "ASIRACAS";

	public CAE_Ircantec_TrA_Salariale() {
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
			// The employee share has no SMIC exemption. The signed base goes in whole, with the
			// same zero floor as the patronal share.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois(), BigDecimal.ZERO);
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

}
