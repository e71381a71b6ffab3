package com.talnenia.db.main;

import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class DragRace extends GLGame {

    // Game screen with the receiving and sending network threads, which handle the multicast
    // lobby traffic and the race state messages.
    public class GameInstance extends Screen {
        int length;

        public class NDoRx implements Runnable {

            public boolean stillRunning = true;
            String b = "";
            String[] rxvals;

            @Override
            public void run() {

                try {
                    mgroup = InetAddress.getByName(host);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                while (stillRunning) {
                    if (multicastListen) {

                        try {
                            if (serverSocket.isBound())
                            {
                                serverSocket.close();
                                serverSocket = null;
                            }
                        } catch (Exception e1) {

                        }
                        try {
                            msocket = new MulticastSocket(port);
                            msocket.setInterface(InetAddress.getLocalHost());

                            msocket.joinGroup(mgroup);
                            byte[] mreceived = new byte[1024];
                            DatagramPacket mpacket = new DatagramPacket(mreceived, mreceived.length);

                            msocket.receive(mpacket);
                            boolean myvals = false;
                            rxvals = new String(mpacket.getData()).split("~");

                            // ignore our own lobby announcements
                            if (rxvals[6].equals(Integer.toString(lanePicker)))
                                myvals = true;

                            if (!myvals && Integer.parseInt(rxvals[1]) == 2) {

                                InetAddress iaddr = mpacket.getAddress();
                                nRaceSlotHost[nextnRaceSlot] = iaddr.getHostAddress();

                                String[] newvals = new String(mpacket.getData()).split("~");
                                boolean lpAlreadyExists = false;
                                for (int i = 0; i < nextnRaceSlot; i++) {
                                    if (nRaceSlotLanePicker[i] == Integer.parseInt(newvals[6]))
                                        lpAlreadyExists = true;
                                }

                                if (!lpAlreadyExists) {
                                    nRaceSlot[nextnRaceSlot] = newvals[9];
                                    nRaceSlotFilled[nextnRaceSlot] = true;
                                    nRaceSlotShow[nextnRaceSlot] = true;
                                    nRaceSlotLanePicker[nextnRaceSlot] = Integer.parseInt(newvals[6]);
                                    if (nextnRaceSlot != 2)
                                        nextnRaceSlot++;
                                }
                                if (sentInvite) {
                                    if (Integer.parseInt(newvals[6]) == sentInviteToLanePicker) {

                                        if (Boolean.parseBoolean(newvals[12])) {
                                            if (sentInviteToHost.equals(iaddr.getHostAddress())) {
                                                multicastListen = false;
                                                nwager = Long.parseLong(newvals[8]);
                                                mywager = nwager;
                                                try {
                                                    msocket.leaveGroup(mgroup);
                                                    msocket.close();
                                                    lock.release();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                mgroup = null;
                                                msocket = null;
                                                lock = null;
                                                wifi = null;
                                                host = sentInviteToHost;
                                                try{dsocket.disconnect();
                                                } catch (Exception e){}
                                                try {
                                                    dsocket = null;
                                                    serverSocket = new DatagramSocket(port);
                                                    message = ((String) null).getBytes();
                                                    address = InetAddress.getByName(host);
                                                    packet = new DatagramPacket(message, message.length, address, port);
                                                    dsocket = new DatagramSocket();
                                                    dsocket.setTrafficClass(0x10);

                                                } catch (Exception e) {

                                                }
                                            }
                                        } else if (Boolean.parseBoolean(newvals[13])) {
                                            sentInvite = false;
                                        }
                                    }
                                } else if (gotGameInvite) {
                                    if (inviteAccepted && gotGameInviteHost.equals(iaddr.getHostAddress())) {
                                        gotGameInvite = false;

                                        multicastListen = false;
                                        try {
                                            msocket.leaveGroup(mgroup);
                                            msocket.close();
                                            lock.release();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mgroup = null;
                                        msocket = null;
                                        lock = null;
                                        wifi = null;
                                        host = gotGameInviteHost;
                                        try {
                                            serverSocket = new DatagramSocket(port);

                                            try{dsocket.disconnect();
                                            } catch (Exception e){}
                                            dsocket = null;
                                            message = ((String) null).getBytes();
                                            address = InetAddress.getByName(host);
                                            packet = new DatagramPacket(message, message.length, address, port);
                                            dsocket = new DatagramSocket();
                                            dsocket.setTrafficClass(0x10);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        lasttxreason = 2;
                                        txreason = 2;
                                    }
                                }
                                if (Boolean.parseBoolean(newvals[10]) && !inviteAccepted) {
                                    if (sentInvite && Integer.parseInt(newvals[1]) == 2) {

                                        if (Integer.parseInt(newvals[6]) == sentInviteToLanePicker) {
                                            sentInvite = false;
                                            gotGameInvite = true;
                                            gotGameInviteHost = iaddr.getHostAddress();
                                            gotInviteFrom = Integer.parseInt(newvals[6]);
                                            invitedBy = newvals[9];
                                        }
                                    } else {
                                        if (!inviteDenied) {
                                            gotGameInvite = true;
                                            gotGameInviteHost = iaddr.getHostAddress();
                                            gotInviteFrom = Integer.parseInt(newvals[6]);
                                            invitedBy = newvals[9];
                                            nwager = Long.parseLong(newvals[8]);
                                            if (nwager > money) {
                                                mywager = (long) (money * 0.75f);
                                            } else {
                                                mywager = nwager;
                                            }
                                        }
                                    }
                                } else if (inviteDenied) {
                                    if (Integer.parseInt(newvals[6]) == gotInviteFrom) {
                                        inviteDenied = false;
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        try {
                            byte[] received = new byte[1024];
                            DatagramPacket packet = new DatagramPacket(received, received.length);
                            serverSocket.receive(packet);
                            b = new String(packet.getData());
                            parseReceived(b);
                            packetReceived++;
                        } catch (Exception e) {
                            try {
                                serverSocket = new DatagramSocket(port);
                            } catch (Exception e1) {
                                e1.printStackTrace();

                            }
                        }

                    }

                }

            }


            public void parseReceived(String msg) {
                rxvals = msg.split("~");
                System.out.println("net in " + msg);
                if (rxvals[1].equals("1")) {

                    if (!heatTire[opD] && !atLineBothDone) {

                        if (fp[opD] > 1f) {
                            fp[opD] = 0f;
                            c[opD] = 0f;
                            dr[opD].cL = 0f;
                        }
                        nYersAtLine = Boolean.parseBoolean(rxvals[12]);
                    } else {

                        deltaTimer = 0f;
                        indrvx = Float.parseFloat(rxvals[4]);
                        dr[opD].accelTotal = Float.parseFloat(rxvals[10]);
                        dr[opD].tireSticky = Float.parseFloat(rxvals[11]);
                        nYersAtLine = Boolean.parseBoolean(rxvals[12]);
                        gotAFoul[opD] = Boolean.parseBoolean(rxvals[13]);
                        indrx = Float.parseFloat(rxvals[15]);
                        indrfinished = Boolean.parseBoolean(rxvals[17]);
                        drTime[opD] = Float.parseFloat(rxvals[18]);
                        drSpeedDisplay[opD] = rxvals[20];
                        drTimeDisplay[opD] = rxvals[21];
                        fp[opD] = Float.parseFloat(rxvals[22]);
                        c[opD] = Float.parseFloat(rxvals[23]);
                        noGas[opD] = Boolean.parseBoolean(rxvals[24]);
                        yourBurnOutStarted = Boolean.parseBoolean(rxvals[25]);

                        nPlayerLeft = Boolean.parseBoolean(rxvals[26]);
                        nPlayerWent = Boolean.parseBoolean(rxvals[27]);
                        nPlayerReady = Boolean.parseBoolean(rxvals[28]);
                        if (!nPlayerReady) {
                            txreason = 2;
                        }

                        showOpDReactionTime = Boolean.parseBoolean(rxvals[29]);
                        rtOpDsubstring = rxvals[30];
                        showOpDReactionTime = true;
                    }

                } else if (rxvals[1].equals("2")) {
                    if (!nLoaded) {
                        nC = Integer.parseInt(rxvals[2]);

                        nI = Integer.parseInt(rxvals[3]);

                        npartCT = Float.parseFloat(rxvals[4]);

                        ntireSticky = Float.parseFloat(rxvals[5]);

                        // the higher lane picker takes lane 0
                        if (Integer.parseInt(rxvals[6]) > lanePicker) {
                            myD = 1;
                            opD = 0;
                        } else if (Integer.parseInt(rxvals[6]) < lanePicker) {
                            myD = 0;
                            opD = 1;

                        }
                        nmass = Float.parseFloat(rxvals[7]);
                        loadopD = true;
                    }

                    lasttxreason = txreason;
                    txreason = 3;
                } else if (rxvals[1].equals("3")) {
                    nSent = true;
                    lasttxreason = 1;
                    txreason = 1;
                    sleep = 100;
                }

            }

        }

        public class NDoTx implements Runnable {
            public boolean stillRunning = true;
            public boolean doSend = false;
            String b = "";



            @Override
            public void run() {
                while (stillRunning) {
                    try {

                        if (txreason == 1) {

                            // count down while no new packets arrive; the opponent is considered gone at zero
                            if (packetReceived == lastPacketReceived) {
                                holdDown -= .1f;
                                if (holdDown < 0f) {
                                    nPlayerLeft = true;
                                }
                            } else {
                                holdDown = 20f;
                                lastPacketReceived = packetReceived;
                            }
                            try {
                                b = "~1~" + doSmoke[myD] + "~" + dr[myD].flameRate + "~" + dr[myD].v.x + "~" + dr[myD].rwA + "~" + dr[myD].fwA + "~" + heatTimer[myD] + "~" + heatTire[myD] + "~" + dr[myD].rearWheelSlip + "~" + dr[myD].accelTotal
                                        + "~" + dr[myD].tireSticky + "~" + nMineAtLine + "~" + dr[myD].foulStart + "~" + f[myD] + "~" + dr[myD].x + "~" + dr[myD].angle + "~" + exploded + "~" + drTime[myD] + "~" + dr[myD].tXDelta
                                        + "~" + drSpeedDisplay[myD] + "~" + drTimeDisplay[myD] + "~" + fp[myD] + "~" + c[myD] + "~" + noGas[myD] + "~" + myBurnOutStarted
                                        + "~" + iLeft + "~" + iWent + "~" + iReady + "~" + showMyDReactionTime + "~" + rtMysubstring + "~";
                                doSend = true;
                            } catch (Exception e) {
                                doSend = false;
                            }
                        } else if (txreason == 2) {
                            b = "~2~" + dr[myD].vC + "~" + dr[myD].vI + "~" + dr[myD].accelTotal + "~" + dr[myD].tireSticky + "~" + lanePicker + "~" + dr[myD].mass + "~" + mywager + "~" + handle + "~" + sentInvite + "~" + ipAddress + "~" + inviteAccepted + "~" + inviteDenied + "~" + iLeft + "~";

                            doSend = true;
                        } else if (txreason == 3) {

                            b = "~3~";
                            if (lasttxreason == 3) {
                                txreason = 1;
                            } else {
                                txreason = lasttxreason;
                            }
                            doSend = true;
                        }

                        if (doSend) {
                            if (multicastListen) {
                                try {
                                    message = b.getBytes();
                                    address = InetAddress.getByName(host);
                                    packet = new DatagramPacket(message, message.length, address, port);
                                    dsocket = new DatagramSocket();
                                    try {
                                        dsocket.setTrafficClass(0xb8);

                                    } catch (Exception e) {
                                        System.out.println("failed to set DSCP");
                                        e.printStackTrace();
                                    }

                                    dsocket.send(packet);
                                    dsocket.close();
                                } catch (Exception e1) {
                                    System.out.println("failed to set DSCP");
                                }
                            } else {

                                try {
                                    message = b.getBytes();
                                    packet = new DatagramPacket(message, message.length, address, port);
                                    dsocket.send(packet);
                                } catch (Exception e) {
                                    message = b.getBytes();
                                    address = InetAddress.getByName(host);
                                    packet = new DatagramPacket(message, message.length, address, port);
                                    dsocket = new DatagramSocket();
                                    dsocket.send(packet);
                                }

                            }
                        }
                        Thread.sleep(sleep);
                    } catch (Exception e) {

                    }
                }

            }

        }

    }

}
