/*
 * Picks a JFreeChart date tick unit and label pattern from the span currently shown on a date
 * axis. The constructor only stores the axis, the intraday flag and the tick cap. Each call to
 * gerarTick reads the axis bounds at that moment and chooses unit, step and pattern by span
 * length. It also records the pattern and a matching formatter in fields, which the getters return
 * and which stay null until gerarTick or a setter fills them.
 */
package enfoque;

import java.text.SimpleDateFormat;

import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTickUnit;

//Gera a unidade de tick do eixo de datas conforme o periodo exibido no grafico
public class ControleTick {

	private DateAxis axisDate;
	/**
	 * Milliseconds in a day and in fifteen minutes, the same unit as the DateAxis bounds.
	 */
	private static final long DIA_LONG=86400000;
	private static final long QUINZE_MINUTOS=900000;

	private boolean isIntraday;
	private int maximoTicksExibir;
	private DateTickUnit dtu;
	private String formatoDataTickLabel;
	private SimpleDateFormat dateFormat;
	
	public ControleTick(DateAxis ad,boolean isintraday, int maxticks)
	{
		axisDate=ad;
		this.isIntraday =isintraday;
		this.maximoTicksExibir =maxticks;
	}
	
	public DateTickUnit gerarTick()
	{
		boolean debug=false;
		if (debug) System.out.println("\nDateTickUnit  gerarTick()");

		long lower = (long) axisDate.getLowerBound();
		long upper = (long) axisDate.getUpperBound();
		// Adding one unit before dividing counts partial days: a 10-hour span gives 1, an exact
		// 24-hour span gives 2.
		int qtdeDias = (int) (((upper-lower) + DIA_LONG)/DIA_LONG);

		long qtdeSegmentos15Minutos = ((upper-lower) + QUINZE_MINUTOS)/QUINZE_MINUTOS;

		int intervaloTicks=1,unidadeTempo = DateTickUnit.MONTH;
		String formatoDataTickLabel="MM/yy";
		boolean tentar=true;

		int qtdeComparativa=maximoTicksExibir;

		// At most 80 segments means a span under 20 hours, and only then are minute ticks used.
		if ((isIntraday)&&(qtdeDias==1)&&(qtdeSegmentos15Minutos<=80))
		{
			qtdeComparativa=2;
			intervaloTicks=15;
			if (debug) System.out.println("intraday 1 dia segmentos <= 15");
			unidadeTempo = DateTickUnit.MINUTE;
			formatoDataTickLabel="dd/MM/yy HH:mm";
			if (debug) System.out.println("Segmentos 15min: "+qtdeSegmentos15Minutos+" | Max a exibir: "+qtdeComparativa);

			int divisor=1,resultado;
			// Steps are multiples of 15 minutes: with 8 segments, divisor 4 gives 9/4=2, which is
			// within 2, so ticks fall every 60 minutes. Any result above 90 is clamped to 90.
			if (qtdeSegmentos15Minutos>qtdeComparativa)
			{
				//procura o menor multiplo do intervalo que caiba no maximo de ticks, limitado a 90 minutos
				while (tentar)
				{
					resultado=((int)qtdeSegmentos15Minutos+1)/divisor;

					if (debug) System.out.println(qtdeSegmentos15Minutos+" / "+divisor+"= "+resultado);
					if (resultado<=qtdeComparativa)
					{
						intervaloTicks=intervaloTicks*divisor;
						tentar=false;
					}
					if (intervaloTicks>90){
						intervaloTicks=90;
						tentar=false;
					}
					divisor++;
				}
			}
		}
		else
		{
			// Spans of 31 to 40 days land here, so the branch below for more than 31 days only
			// sees 41 to 365 days and keeps one-month ticks.
			if ((qtdeDias<=40)&&(qtdeDias>10))
			{
				if (debug) System.out.println("qtdeDias <=40 && qtdeDias >10");
				unidadeTempo=DateTickUnit.DAY;
				formatoDataTickLabel="dd/MM/yy";
				intervaloTicks=15;
			}
			else if (qtdeDias<=10)
			{
				if (debug) System.out.println("qtdeDias <= 15 ");
				unidadeTempo=DateTickUnit.DAY;
				formatoDataTickLabel="dd/MM/yy";

				int divisor=1,resultado;
				tentar = true;

				qtdeComparativa=maximoTicksExibir;
				// Finds the smallest step in days that keeps the tick count within the cap: 10
				// days with a cap of 4 gives divisor 3, since 10/3=3. At or below the cap the step
				// stays 1.
				if (qtdeDias>qtdeComparativa)
				{
					while (tentar)
					{
						resultado=qtdeDias/divisor;
						if (resultado<=qtdeComparativa)
						{
							intervaloTicks=divisor;
							tentar=false;
						}
						divisor++;
					}
				}
			}
			else if ((qtdeDias>31)&&(qtdeDias<=365))
			{
				if (debug) System.out.println("qtdeDias > 22 && qtdeDias <= 264");
			}
			else if ((qtdeDias>365)&&(qtdeDias<792))
			{
				if (debug) System.out.println("qtdeDias > 264 && qtdeDias < 792");
				// The unit is still MONTH, so this means six-month ticks.
				intervaloTicks=6;
			}
			else if (qtdeDias>=792)
			{
				if (debug) System.out.println("qtdeDias >= 792");
				// Yearly ticks keep the MM/yy pattern set above.
				unidadeTempo=DateTickUnit.YEAR;
			}
		}
		
		setFormatoDataTickLabel(formatoDataTickLabel);
		setDateFormat(new SimpleDateFormat(formatoDataTickLabel));
		// The tick unit gets its own formatter instance, separate from the one kept in dateFormat.
		dtu = new DateTickUnit(unidadeTempo, intervaloTicks, new SimpleDateFormat(getFormatoDataTickLabel()));
		
		
		if (debug) System.out.println("anos:"+qtdeDias/365 +" |meses:"+ qtdeDias/30 +" |dias:"+qtdeDias
				+" Unit: "+dtu.getUnit()+" Intervalo: "+intervaloTicks+" "+formatoDataTickLabel+" Max a exibir: "+maximoTicksExibir);


		if (debug) System.out.println("\n");
		return(dtu);
	}


	public String getFormatoDataTickLabel() {
		return formatoDataTickLabel;
	}


	public void setFormatoDataTickLabel(String formatoDataTickLabel) {
		this.formatoDataTickLabel = formatoDataTickLabel;
	}


	public SimpleDateFormat getDateFormat() {
		return dateFormat;
	}


	public void setDateFormat(SimpleDateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}
}
