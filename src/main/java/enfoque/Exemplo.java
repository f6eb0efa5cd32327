/*
 * Reads a tick-mode flag, a maximum tick count and two dates from the command line, and sets them
 * as the range of a date axis. ControleTick then picks a tick unit for that range, and the program
 * prints the unit, the label pattern and both range ends in the controller's format.
 */
package enfoque;

import java.text.SimpleDateFormat;

import org.jfree.chart.axis.DateAxis;

//Exemplo de uso: ajusta o tick de um eixo de datas ao periodo informado
public class Exemplo {

	public static void main(String[] args) throws Exception
	{
		if (args.length<4)
		{
			System.out.println("uso: <intraday true|false> <maxTicks> <inicio> <fim> (datas yyyy-MM-dd'T'HH:mm)");
			return;
		}
		SimpleDateFormat entrada=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
		DateAxis eixo=new DateAxis();
		// A date not matching the pattern makes parse throw ParseException, which main passes on.
		// The range must be set before gerarTick, which reads it.
		eixo.setRange(entrada.parse(args[2]), entrada.parse(args[3]));
		ControleTick controle=new ControleTick(eixo, Boolean.parseBoolean(args[0]), Integer.parseInt(args[1]));
		eixo.setTickUnit(controle.gerarTick());
		System.out.println(eixo.getTickUnit()+" "+controle.getFormatoDataTickLabel());
		System.out.println(controle.getDateFormat().format(eixo.getMinimumDate())+" - "+controle.getDateFormat().format(eixo.getMaximumDate()));
	}
}
