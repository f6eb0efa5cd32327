/*
 * Asserts the tick unit type, multiple and label pattern that ControleTick chooses for axis ranges
 * of known length, with intraday on and off.
 */
package enfoque;

import static org.junit.Assert.assertEquals;

import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.axis.DateTickUnitType;
import org.junit.Test;

public class ControleTickTest {

	/**
	 * One hour and one day, in milliseconds.
	 */
	private static final long HORA=3600000, DIA=86400000;

	private void confere(ControleTick controle, DateAxis eixo, long periodo, DateTickUnitType tipo, int intervalo, String formato)
	{
		// Starting the range at 0 makes periodo the exact span length.
		eixo.setRange(0, periodo);
		DateTickUnit dtu=controle.gerarTick();
		assertEquals(tipo, dtu.getUnitType());
		assertEquals(intervalo, dtu.getMultiple());
		assertEquals(formato, controle.getFormatoDataTickLabel());
	}

	private void confere(boolean intraday, int maxTicks, long periodo, DateTickUnitType tipo, int intervalo, String formato)
	{
		DateAxis eixo=new DateAxis();
		confere(new ControleTick(eixo, intraday, maxTicks), eixo, periodo, tipo, intervalo, formato);
	}

	@Test
	public void intraday()
	{
		confere(true, 6, 2*HORA, DateTickUnitType.MINUTE, 60, "dd/MM/yy HH:mm");
		confere(true, 6, 19*HORA, DateTickUnitType.MINUTE, 90, "dd/MM/yy HH:mm");
		// With intraday on, 19 hours still gets 90-minute ticks, while 21 hours switches to
		// one-day ticks.
		confere(true, 6, 21*HORA, DateTickUnitType.DAY, 1, "dd/MM/yy");
	}

	@Test
	public void dias()
	{
		confere(false, 4, 9*DIA, DateTickUnitType.DAY, 3, "dd/MM/yy");
		confere(false, 4, 20*DIA, DateTickUnitType.DAY, 15, "dd/MM/yy");
	}

	@Test
	public void periodosLongos()
	{
		confere(false, 4, 100*DIA, DateTickUnitType.MONTH, 1, "MM/yy");
		confere(false, 4, 500*DIA, DateTickUnitType.MONTH, 6, "MM/yy");
		// At 791 days the unit becomes yearly, but the label pattern stays "MM/yy".
		confere(false, 4, 791*DIA, DateTickUnitType.YEAR, 1, "MM/yy");
	}

	@Test
	public void segueMudancaDoEixo()
	{
		DateAxis eixo=new DateAxis();
		ControleTick controle=new ControleTick(eixo, false, 4);
		// The same controller is reused after the range changes, so gerarTick must read the axis's
		// current range.
		confere(controle, eixo, 9*DIA, DateTickUnitType.DAY, 3, "dd/MM/yy");
		confere(controle, eixo, 100*DIA, DateTickUnitType.MONTH, 1, "MM/yy");
		// After gerarTick, the date format's pattern must match the reported label pattern.
		assertEquals(controle.getFormatoDataTickLabel(), controle.getDateFormat().toPattern());
	}
}
