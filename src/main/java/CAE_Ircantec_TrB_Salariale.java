import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculIrcantecTrB;

public class CAE_Ircantec_TrB_Salariale extends CalculIrcantecTrB {
	private static String TAUX = "TXIRCA2S";
	private static String TAUX_ASSIETTE = "ASIRCA2S";
	private static String IRCANTEC_TRANCHE_A = "TXIRACAS";

	public CAE_Ircantec_TrB_Salariale() {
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
			// The salarial tranche A rate code and the signed base are used, with no SMIC
			// exemption unlike the patronal share.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, IRCANTEC_TRANCHE_A, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

}
