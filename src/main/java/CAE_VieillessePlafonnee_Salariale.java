/*
 * Computes an employee contribution with a ceiling. calculer first hands the parameters to the
 * parent, then has preparerParametres set the social security ceiling from the PLAFMSSS parameter.
 * It then passes the rate and base codes, with the monthly base, to effectuerCalcul and returns
 * the parent's results.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationPlafonnee;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

public class CAE_VieillessePlafonnee_Salariale extends CalculCotisationPlafonnee {

	/**
	 * Parameter codes passed to effectuerCalcul for the rate and the base.
	 */
	private static	 String TAUX = "TXVPCAES";
	private static	 String TAUX_ASSIETTE = "ASVPCAES";
	private static	 String PLAFOND_SS = "PLAFMSSS";
	
    public NSDictionary calculer(final NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
            preparerParametres();
            // The plafond must be set by preparerParametres before this call. The base keeps its
            // sign, so a monthly base of -1500 is credited.
            effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
            return resultats();
        } catch (Exception e) {
            // Rethrows the same exception unchanged, so callers see the original failure.
            throw e;
        }
    }

    /**
     * Throws an exception, which stops calculer, if the ceiling parameter or its amount is
     * missing; otherwise it stores the amount as a double.
     */
    public void preparerParametres() throws Exception {
        PayeParam plfssParam = parametrePourCode(PLAFOND_SS);
        if (plfssParam == null) {
            throw new Exception("Pour la classe CAE_VieillessePlafonnee_Salariale, le plafond de securite sociale " + PLAFOND_SS + " n'est pas defini");
        }
        BigDecimal plfss = plfssParam.pparMontant();
        if (plfss == null) {
            throw new Exception("Pour la classe CAE_VieillessePlafonnee_Salariale, la valeur du plafond de securite sociale n'est pas definie");
        }
        setPlafondSS(plfss.doubleValue());        
    }

}
