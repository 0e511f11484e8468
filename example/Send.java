/*
 * Command-line sender: connects using the host, port and connection kind in the first three
 * arguments, then sends each remaining argument as a newline-terminated line and disconnects, or
 * prints the error on failure.
 */
import com.obriza.looker.services.NetClientService;

public class Send
{
    public static void main(String[] args)
    {
        NetClientService service = new NetClientService();
        service.connect(args[0], Integer.parseInt(args[1]), NetClientService.ConnectionKind.valueOf(args[2]), new NetClientService.ConnectionListener()
        {
            @Override
            public void success()
            {
                for(int i = 3; i < args.length; i++) service.send(args[i] + "\n");
                service.disconnect();
            }

            @Override
            public void failure(String errorString)
            {
                System.out.println(errorString);
            }
        });
    }
}
