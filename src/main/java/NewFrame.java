/*
 * Runs a screen-sized Swing exercise for two-digit additions with carry, with matching code paths
 * for subtractions with borrow, plus two animated, spoken teacher strategies and two variants
 * where the pupil fills in the steps. The constructor reads launch values from system properties,
 * scales every position and icon from a 1366x768 reference layout, builds every component once and
 * shows a start screen with the pupil's history. Pressing play runs imagesrun, and worker threads
 * (writeaddition, teacher1method, teacher2method, write1, write2, giveinstructions, ending) draw
 * and speak while the shared wait flag blocks most input. Typed digits go into numbered answer
 * positions (postowrite 1 to 15), which writenumber and changecolor check against the values
 * thenumbersToAdd derived. ending scores the final answer and rewrites a six-line tries/successes
 * history file through HistoryData.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

/**
 * Frame and controller in one: it is the ActionListener for every button, and its inner Runnable
 * classes run the timed animations on their own threads while reading and writing the same fields
 * declared below.
 */
class NewFrame extends JFrame implements ActionListener

{
   // ************************************************************************
   // The usual parameters from loader, passed as system properties
   //*************************************************************************
	public static final String APP_ID = "Iprostheto_afero3a"; 
	/**
	 * This shared instance serves readhistory; initialiseHistory and Dealwritehistoryfile create
	 * their own short-lived HistoryData objects, each of which opens the same file again.
	 */
	public final HistoryData history = new HistoryData();
	/**
	 * The six launch values below are read once in the constructor and handed back unchanged to
	 * AppLauncher.returnToEnLoaderAndExit on every exit path.
	 */
	private final int level;
	private final int case1;
	private final int page;
	private final int choice;
	private final int fromwhereLoader;  // where I come from which app ?
	private final int userId;  // user id and file
	/**
	 * Relative history path built in the constructor from userId, e.g. usr=5 gives
	 * IData3a/history5.txt; HistoryData puts Files/ in front of it before resolving it through
	 * DataPaths.
	 */
	String filenameSt;
	private  Formatter output;
	
	  /**
	   * Delegates to the shared HistoryData, exactly as readhistory does.
	   */
	  public void readHistoryFile() {                          // read History   
        history.readhistoryfile();                              // NOT USED IN THIS APPLICATION
    }
	  /**
	   * Rewrites the history with cases 1 to num1-1, one line each, because HistoryData.openfile
	   * truncates the file first.
	   */
	  public void writeHistoryFile(int num1) {                 // write History  
	        history.writehistoryfile(num1);                    // NOT USED IN THIS APPLICATION
	    }
	//************************************************************************
	//************************************************************************
	   
	// Variables that depenend of resolution 
	float xpixel,ypixel;  // is the ratio of the actual resolution of screen to the reference resolution (1366x768)
	/**
	 * Scratch outputs: findtheposition fills xpos, ypos, xwidth and yheight, and findIconsizes
	 * fills xIconWidth and yIconHeight, so each call must be consumed by the very next setBounds
	 * or getScaledInstance before any other call overwrites them. screenW and screenH hold the
	 * window size chosen by adjustscreen.
	 */
	int fontSize, xpos, ypos, xwidth, yheight, xIconWidth, yIconHeight,screenW,screenH;
	/**
	 * 768/1366, the height-to-width ratio of the reference layout; adjustscreen compares the real
	 * screen's ratio against it.
	 */
	float ratio;
	// Variables not depend of resolution
	int [] tries, successes;
	/**
	 * Index 1 is addition and 2 is subtraction; thenumbersToAdd stores 2 as a sentinel for "no
	 * tries yet", which works because a real success rate lies between 0 and 1.
	 */
	float [] probabilitycorrect;
	/**
	 * Weighted lottery table filled from index 1 by thenumbersToAdd. Each entry holds 1 or 2, so
	 * drawing a random filled index draws an operation. An operation gets at most 22 entries, 44
	 * in all, which fits in 50 slots.
	 */
	int [] siratochoice;
	/**
	 * Current exercise: the two operands, their units (monades) and tens (decades) digits,
	 * theRezult the true result, theMonRezult and theDecRezult the raw column results that the
	 * checks adjust for carry or borrow, and theAnswer the parsed final answer.
	 */
	int number1ofOp,number2ofOp,monades1ofOp,monades2ofOp,decades1ofOp,decades2ofOp,theRezult,theAnswer,theMonRezult,theDecRezult,thegivenanswer;
	/**
	 * Operand tables filled in the constructor and read from index 1: entries 1..1260 are
	 * additions with a units carry and 1261..2880 are subtractions with a units borrow; the
	 * remaining slots stay 0.
	 */
	int [] number1ofoperation,number2ofoperation; 
	// the possible operations between 2 digit numbers:
	// first the additions with carry, then the subtractions with borrow
	int fromwhere,postowrite;
	/**
	 * theoperation is the current exercise's operation, 1 or 2. sellectedoperation is a bit mask
	 * of ticked operations (1 addition plus 2 subtraction) toggled in theMouseListener.
	 * digitsofcase[p] is the most digits position p accepts.
	 */
	int thesiramon,thesiradec,theoperation,digitsofcase[],sellectedoperation; //  operation 1: addition, 2: subtraction (3: both selected)
	int theinstruction;  //  the sira of instruction to be deliver
	/**
	 * thedigit[p][1] and [2] are the first and second digit typed at position p, -1 when empty, so
	 * 10*[1]+[2] gives a two-digit value; typing 4 then 2 stores 4 and 2, which the checks read as
	 * 42.
	 */
	int [] [] thedigit; // the digits to form a 2 digits number 
	int [] alldigits;  // counter of the digits in a num  
	/**
	 * Text currently shown at each position; changeallLabelscolor paints a cell white when its
	 * entry here is empty.
	 */
	String [] stofposition;
	int thepro; // 1: teacher 1, 2: teacher 2, 3: write 1, 4: write 2
	JButton playb,exitb,homeb,teacherb,teacher2b,towriteb,towrite2b,instructions1b,instructions2b,instructions3b,instructions4b,instructions5b,historyb,newhistoryb;
	// buttons for numbers by mouse ; button[0],.........button[9], button[10] is the enter button
	JButton [] button;
	/**
	 * The digit buttons show IconY[0..9]; slot 10 of each array stays empty because the enter
	 * button uses enterIcon.
	 */
	Icon [] IconY,IconR,IconG;
	ImageIcon blueIcon,lightblueIcon,byeIcon,playIcon,homeIcon,instructionsIcon,pinakasIcon,tableIcon,flowers1Icon,flowers2Icon,teacherIcon,towriteIcon,
	plusIcon,minusIcon,equalIcon,numberWIcon,numberGIcon,numberGlineIcon,numberRIcon,enterIcon,acceptIcon,notacceptIcon,lineIcon,speakingIcon,notspeakingIcon,
	TittleLabelIcon,TextLabelIcon,infoLabelIcon,circleWIcon,circledotIcon,monadesIcon,decadesIcon,arcA1Icon,arcA2Icon,arcB1Icon,arcB2Icon,arcC1Icon,arcC2Icon,answersPanelIcon;
	JLabel explainLabel;
	JPanel explainPanel;
	JLabel info1Label,info2Label,pinakasLabel,table1Label,table2Label,flowers1Label,flowers2Label,TittleLabel,lineofTittleLabel[],caseLabel[][],numsuccessLabel[];
	/**
	 * Each number cell is a pair: an icon label that carries the coloured background and receives
	 * clicks, plus a text label with the same bounds that is added first so it paints on top of
	 * the icon.
	 */
	JLabel num1OfAddLabel,textnum1OfAddLabel, plusOfAddLabel, num2OfAddLabel, textnum2OfAddLabel, equalOfAddLabel, answerOfAddLabel,textanswerOfAddLabel,monOfAddLabel,textmonOfAddLabel;
	JLabel decOfAddLabel,textdecOfAddLabel,UpdecLabel,textUpdecLabel,UpmonLabel,textUpmonLabel,lineLabel,monadesLabel,decadesLabel,givenanswerLabel,textgivenanswerLabel;
	JLabel mon1lastLabel,textmon1lastLabel,mon2lastLabel,textmon2lastLabel,dec1lastLabel,textdec1lastLabel,dec2lastLabel,textdec2lastLabel;
	JLabel plus1lastLabel,plus2lastLabel,plus3lastLabel,chooseOpLabel,textchooseOpLabel[],circle1Label,circle2Label,arc1Label, arc2Label,arc3Label,
	acceptaddLabel,acceptminusLabel,totalchoiceLabel[],texttotalchoiceLabel[][],speakingLabel,notspeakingLabel,textchooseLabel,textaddLabel,textminusLabel; 
	JPanel choosePanel,addPanel,minusPanel,historyPanel,infoPanel,additionPanel,casePanel[],successPanel[],triesPanel[],numsuccessPanel[],backgroundPanel;
	JLabel wallPanelLabel,floorPanelLabel,answersPanelLabel;
	/**
	 * wait is the shared busy flag. imagesrun and each animation or sound thread set it, the
	 * threads clear it when they finish, and almost every button or cell action checks it first.
	 * hastakenhelp marks that a teacher strategy was shown, which stops a correct answer from
	 * being scored. towrite lets the fifth instruction button come back. iswrong[p] records
	 * whether position p's text fails its check.
	 */
	boolean hastakenhelp,towrite,firsttime,wait,answerisgiven,teacheracted,iswrong[],withsound;
	/**
	 * Shared reader that HistoryData.openfileRead sets and readRecords consumes; it is null
	 * whenever the history file could not be opened.
	 */
	Scanner input;
	
	/**
	 * Builds the whole interface once; the later screens only move components on screen or off
	 * screen with setBounds, never create or remove them.
	 */
	public NewFrame() { // An standard Jframe with resolution 1366 x 768 or proportional in a general case
		// ****************
		// Standard from ENLoader (NO NEED TO CHANGE )
		// ****************
		   level=        Integer.parseInt(System.getProperty("lvl","0")); // which level
	       // Each value falls back to 0 when its property is absent; a non-numeric value makes
	       // Integer.parseInt throw, and construction stops there.
	       case1=              Integer.parseInt(System.getProperty("case","0"));  // which case
	       page=     Integer.parseInt(System.getProperty("page","0"));  // which page
	       choice=   Integer.parseInt(System.getProperty("choice","0"));  // which choice
	       fromwhereLoader=    Integer.parseInt(System.getProperty("fromwhereLoader","0")); // which application call me ?
	       userId=    Integer.parseInt(System.getProperty("usr","0"));  // which userId
		   // e.g. usr=12 gives IData3a/history12.txt, so each user id keeps its own history file.
		   filenameSt="IData3a/history" + Integer.toString(userId) + ".txt"; // the history file of the user
 
		 // *********
		 // special when called from EN-loader only  (NO NEED TO CHANGE)
		 // **********
		fromwhere=1; // 1:HOME, 2:PLAY
		                 // the condition is set in actionperformed buttons of "HOME" and "PLAY"
		 
		 // ***************************************
	     // Call in Enbase (NO NEED TO CHANGE )
		 // ***************************************
		 // closing the window with the X returns to the EN-Loader
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	    // The frame ignores the close box itself (DO_NOTHING_ON_CLOSE) and instead hands control
	    // back to the loader with the values it was started with. Both fromwhere branches make the
	    // same call, and any exception from it is swallowed.
	    addWindowListener (
	        new WindowAdapter () {
	            public void windowClosing (WindowEvent e)
	                {
	            	switch (fromwhere){
	                case 1: try{ AppLauncher.returnToEnLoaderAndExit(Iprostheto_afero3a.class,level,case1,page,choice,fromwhereLoader,userId);} catch(Exception e1){}// when from HOME menu
	                        break;
	                case 2: try{ AppLauncher.returnToEnLoaderAndExit(Iprostheto_afero3a.class,level,case1,page,choice,fromwhereLoader,userId);} catch(Exception e1){}// when from PLAY menu
	                        break;
	                }
	            }
	        }
	    );
	    // ***********************************
	    // Adjust application to the proper resolution for different screen (NO NEED CHANGES)
	    //************************************		
	    ratio=0.56222546F; // screen ratio 768/1366
	    // Sets screenW, screenH, xpixel and ypixel, which every later size and position depends
	    // on, so it must run before any icon is scaled or any component is placed.
	    adjustscreen();
       //******define the digits of numbers of the cases ( 1 for case 1,2,3, etc)************
    digitsofcase= new int[16];
        // Indexed by answer position (postowrite). Positions 1, 2, 4, 7 and 15 start at two
        // digits, e.g. the answer 42, a whole ten such as 20 or 10, or a units sum such as 12; the
        // others take one. theMouseListener overwrites entries 3, 6 and 7 to suit the strategy and
        // operation before typing.
        digitsofcase[1]=2;digitsofcase[2]=2;digitsofcase[3]=1;digitsofcase[4]=2;digitsofcase[5]=1;
        digitsofcase[6]=1;digitsofcase[7]=2;digitsofcase[8]=1;digitsofcase[9]=1;digitsofcase[10]=1;
        digitsofcase[11]=1;digitsofcase[12]=1;digitsofcase[13]=1;digitsofcase[14]=1;digitsofcase[15]=2;
        
        //***********************************************************
        // find the possible operations ( between 2 digit numbers ) and write them in arrays
        //***********************************************************
        number1ofoperation= new int[10000];
        number2ofoperation= new int[10000];
        int thesira=0;
        // Additions: every pair with first 11..99, second from 10 and a sum below 100 whose units
        // digits add to more than 9, e.g. 27+15 (7+5=12). There are 45 units pairs (both 1..9,
        // summing to at least 10) and 28 tens pairs (both at least 1, summing to at most 8), so
        // 45*28 = 1260 entries land at 1..1260.
        for(int first = 11; first < 100; first++) {
        	for(int second = 10; first + second < 100; second++) {
               if(first % 10 + second % 10 > 9) {
        	            thesira=thesira+1;   // the next operation
                        number1ofoperation [thesira]=first;
                        number2ofoperation [thesira]=second;
               }
        	}
        }
        // Subtractions: every pair with first2 > second2 >= 11 whose first units digit is smaller
        // than the second's, e.g. 52-17 (2<7), so a ten must be borrowed. Units pairs u<v give 45
        // choices and tens pairs 1<=B<A<=9 give 36, so 1620 entries follow at 1261..2880;
        // thenumbersToAdd relies on both ranges.
        for(int first2 = 99; first2 > 10; first2--) {
        	for(int second2 = 11; first2 - second2 > 0; second2++) {
               if(first2 % 10 - second2 % 10 < 0) {
        	            thesira=thesira+1;   // the next operation
                        number1ofoperation [thesira]=first2;
                        number2ofoperation [thesira]=second2;
               }
        	}
        }
        
  	
   		     /**************************************
   		     * Set frame visible, size, layout
   		     ***************************************/
   		     setVisible(true);
   		     setSize(screenW,screenH);   // screenW,screenH are updated accordingly to the screen resolution
   		     // With a null layout every component is placed only by absolute setBounds values that
   		     // findtheposition computes.
   		     setLayout(null);
   		     
   		     /*********************************************************************************************
   		     *      Find Icons               
   		     *********************************************************************************************/
   		    findIconsizes(1400,800);  // this is the Icons sizes of background  panel   
   		    // The findIconsizes call before each group sets the scaled size for it, e.g. the
   		    // 1400x800 reference at xpixel 1.4 becomes 1960 pixels wide. Each image is loaded from
   		    // a relative Files/Pic path and rescaled with SCALE_SMOOTH.
   		    blueIcon=new ImageIcon(new ImageIcon ("Files/Pic/blue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    lightblueIcon=new ImageIcon(new ImageIcon ("Files/Pic/lightblue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(30,30);  // this is the Icon sizes of positive and negative label above choises
   		    acceptIcon=new ImageIcon(new ImageIcon ("Files/Pic/tick.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    notacceptIcon=new ImageIcon(new ImageIcon("Files/Pic/nottick.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(1250,350);  // this is the Icon sizes of plate  
   	        pinakasIcon=new ImageIcon(new ImageIcon ("Files/Pic/pinakas.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(50,50);  // this is the Icon sizes of small figures 
   		    teacherIcon=new ImageIcon(new ImageIcon("Files/Pic/teacherb.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
  		    towriteIcon=new ImageIcon(new ImageIcon("Files/Pic/towrite.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(250,250);  // this is the Icon sizes of bigger figures 
            tableIcon=new ImageIcon(new ImageIcon ("Files/Pic/table.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(150,177);   // this is the Icon sizes of flowers 
            flowers1Icon=new ImageIcon(new ImageIcon ("Files/Pic/flowers1.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(193,177);   // this is the Icon sizes of flowers 
            flowers2Icon=new ImageIcon(new ImageIcon ("Files/Pic/flowers2.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(55,45); // this is the Icon sizes of button  (bye)
            byeIcon=new ImageIcon(new ImageIcon ("Files/Pic/bye.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
            playIcon=new ImageIcon(new ImageIcon ("Files/Pic/play.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
            homeIcon=new ImageIcon(new ImageIcon ("Files/Pic/home.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(50,40); // this is the Icon sizes of button  (instructions)
            instructionsIcon=new ImageIcon(new ImageIcon ("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(550,110); // this is the Icon sizes of panel displaying Tittle 
            TittleLabelIcon=new ImageIcon(new ImageIcon("Files/Pic/pink.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(600,70); // this is the Icon sizes of panel displaying sound instructions  
            TextLabelIcon=new ImageIcon(new ImageIcon("Files/Pic/textlabel.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(30,30); // this is the Icon sizes of circle for sound from ON or OFF  
            circleWIcon=new ImageIcon(new ImageIcon("Files/Pic/circleW.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
            circledotIcon=new ImageIcon(new ImageIcon("Files/Pic/circledot.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(50,50);  // this is the Icon sizes of the sound on/off figures  
            speakingIcon=new ImageIcon(new ImageIcon("Files/Pic/speaking.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
            notspeakingIcon=new ImageIcon(new ImageIcon("Files/Pic/notspeaking.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
  		    findIconsizes(310,50);  // this is the Icon sizes of arch  
            arcA1Icon=new ImageIcon(new ImageIcon("Files/Pic/thearc.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
            arcA2Icon=new ImageIcon(new ImageIcon("Files/Pic/thearcb.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(30,60);  // this is the Icon sizes of arch  
            arcB1Icon=new ImageIcon(new ImageIcon("Files/Pic/thearcV.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
            arcB2Icon=new ImageIcon(new ImageIcon("Files/Pic/thearcVb.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
  		    findIconsizes(40,130);  // this is the Icon sizes of arch 
            arcC1Icon=new ImageIcon(new ImageIcon("Files/Pic/thearcV.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
            arcC2Icon=new ImageIcon(new ImageIcon("Files/Pic/thearcVb.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    findIconsizes(200,10);  // this is the Icon sizes of bar line between sum and digits  
            lineIcon=new ImageIcon(new ImageIcon("Files/Pic/line.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		    // Eleven slots each, but the loop below loads only 0..9.
   		    IconY= new Icon[11];IconG= new Icon[11];IconR= new Icon[11];
   		    // Files are named numberY0.gif to numberY9.gif, and the same for G and R, all at the
   		    // 54x40 reference size of a number button.
   		    for(int i=0;i<10;i++){
   		    String a=Integer.toString(i);
   		    String num="Files/Pic/numberY" + a + ".gif";
   		    findIconsizes(54,40);
   		    IconY[i]=new ImageIcon(new ImageIcon(num).getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
   		    num="Files/Pic/numberG" + a + ".gif";
   		    IconG[i]=new ImageIcon(new ImageIcon(num).getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
   		    num="Files/Pic/numberR" + a + ".gif";
   		    IconR[i]=new ImageIcon(new ImageIcon(num).getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
   		    }
   		        findIconsizes(54,40);  // this is the Icon sizes of icon enter
                enterIcon=new ImageIcon(new ImageIcon("Files/Pic/enter.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		        findIconsizes(670,60);  // this is the Icon sizes of panel above answer  
                answersPanelIcon=new ImageIcon(new ImageIcon("Files/Pic/answerpaneld.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
   		        findIconsizes(45,37);  // this is the Icon sizes of symbol for operation  
                plusIcon=new ImageIcon(new ImageIcon("Files/Pic/add.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
                minusIcon=new ImageIcon(new ImageIcon("Files/Pic/minus.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
                equalIcon=new ImageIcon(new ImageIcon("Files/Pic/equal.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
       		    findIconsizes(70,50);  // this is the Icon sizes of symbol numbers  
       		    numberGIcon=new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
                numberGlineIcon=new ImageIcon(new ImageIcon("Files/Pic/numberNullGline.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
       		    numberRIcon=new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
                numberWIcon=new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
       	        findIconsizes(70,15);  // this is the Icon sizes of powers  
                // Power labels placed over the tens and units columns in the column layouts; these
                // two load from Pic2 rather than Pic.
                monadesIcon=new ImageIcon(new ImageIcon("Files/Pic2/monadesb.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
                decadesIcon=new ImageIcon(new ImageIcon("Files/Pic2/decadesb.gif").getImage().getScaledInstance(xIconWidth, yIconHeight,Image.SCALE_SMOOTH));
                
                playb=new JButton(playIcon);
	            exitb=new JButton(byeIcon);
	            homeb=new JButton(homeIcon);
	            instructions1b=new JButton(instructionsIcon);
	            instructions2b=new JButton(instructionsIcon);
	            instructions3b=new JButton(instructionsIcon);
	            instructions4b=new JButton(instructionsIcon);
	            instructions5b=new JButton(instructionsIcon);
	            // button[j] types digit j for j 0..9, and button[10] is enter; actionPerformed
	            // relies on this index-to-digit mapping.
	            button=new JButton[11];
	            for(int j=0;j<10;j++){
          	      button[j]=new JButton(IconY[j]);
	              }
	            button[10]=new JButton(enterIcon);
		        // fontSize is scratch: each group of labels resets it from a reference point size
		        // times xpixel before building its fonts.
		        fontSize=(int)(18*xpixel);  
	            historyb=new JButton("HISTORY");
	            historyb.setFont(new Font("Serif",Font.PLAIN,fontSize));
		        historyb.setForeground(Color.blue);
	            historyb.addActionListener(this);
	            newhistoryb=new JButton("CLEAR HISTORY");
	            newhistoryb.setFont(new Font("Serif",Font.PLAIN,fontSize));
	            newhistoryb.addActionListener(this);
		        newhistoryb.setForeground(Color.blue);
   	            // Arrays of size 7 and 16 are used from index 1: cases 1..6 for the history rows,
   	            // and positions 1..15 for the answer cells.
   	            casePanel=new JPanel[7];
   	        	caseLabel= new JLabel[7][3];
   	        	numsuccessPanel=new JPanel[7];
   	        	numsuccessLabel= new JLabel[7];
   	        	successPanel=new JPanel[7];
		        triesPanel=new JPanel[7];
   	            thedigit=new int[16][3];
   	            alldigits= new int[16];
   	            stofposition=new String[16];
   	            iswrong=new boolean[16];
   	            siratochoice=new int[50];
		        probabilitycorrect= new float[7];  //will be used to calculate success probability rate for every case
                tries= new int[7];successes= new int[7];
		        fontSize=(int)(14*xpixel);  // font size for texts of cases
   	            for(int k=1;k<7;k++){
   	            	for(int l=1;l<3;l++){
   	        		caseLabel[k][l]=new JLabel();
   	        	    caseLabel[k][l].setForeground(Color.blue);
   	        		caseLabel[k][l].setHorizontalAlignment(JLabel.CENTER);
   	        		caseLabel[k][l].setVerticalAlignment(JLabel.CENTER);
   	        		caseLabel[k][l].setFont(new Font("Serif",Font.BOLD,fontSize));
   	        		numsuccessLabel[k]=new JLabel();
   	        		numsuccessLabel[k].setForeground(Color.blue);
   	        		numsuccessLabel[k].setHorizontalAlignment(JLabel.CENTER);
   	        		numsuccessLabel[k].setVerticalAlignment(JLabel.CENTER);
   	        		numsuccessLabel[k].setFont(new Font("Serif",Font.BOLD,fontSize));
   	            	}
   	            }
   	            

	            // Cases 1..3 caption the addition rows; 4..6 carry the escaped strings, and ending
	            // stores subtraction statistics in cases 4..6.
	            caseLabel[1][1].setText("SUM OF");caseLabel[1][2].setText("NUMBERS");
	            caseLabel[2][1].setText("SUM OF");caseLabel[2][2].setText("TENS");
	            caseLabel[3][1].setText("SUM OF");caseLabel[3][2].setText("UNITS");
	            caseLabel[4][1].setText("\u00c4\u00c9\u00c1\u00d6\u00cf\u00d1\u00c1");caseLabel[4][2].setText("\u00c1\u00d1\u00c9\u00c8\u00cc\u00d9\u00cd");
	            caseLabel[5][1].setText("\u00c4\u00c9\u00c1\u00d6\u00cf\u00d1\u00c1");caseLabel[5][2].setText("\u00c4\u00c5\u00ca\u00c1\u00c4\u00d9\u00cd");
	            caseLabel[6][1].setText("\u00c4\u00c9\u00c1\u00d6\u00cf\u00d1\u00c1");caseLabel[6][2].setText("\u00cc\u00cf\u00cd\u00c1\u00c4\u00d9\u00cd");
   	            // Each history row is a yellow case panel, a score panel and a bar pair:
   	            // triesPanel is the full-width background, and successPanel is the green part that
   	            // displayHistory cuts to successes/tries of that width.
   	            for(int p=1;p<7;p++){
	        		casePanel[p]= new JPanel();
			        casePanel[p].setSize((int)(100*xpixel),(int)(40*ypixel));
                    casePanel[p].setBackground(Color.yellow);
		            numsuccessPanel[p]= new JPanel();
				    numsuccessPanel[p].setSize((int)(150*xpixel),(int)(50*ypixel));
                    numsuccessPanel[p].setBackground(Color.yellow);
	        		successPanel[p]= new JPanel();
	        		triesPanel[p]= new JPanel();
		            triesPanel[p].setSize((int)(350*xpixel),(int)(50*ypixel));
	        		successPanel[p].setSize((int)(350*xpixel),(int)(50*ypixel));
                    successPanel[p].setBackground(Color.green);
		            triesPanel[p].setBackground(Color.yellow);
	            }
	            // creation of all panels for different windows (each window have some common panels)
	            pinakasLabel=new JLabel(pinakasIcon);  // common
		        teacherb=new JButton(teacherIcon);     // common
	            teacher2b=new JButton(teacherIcon);     // common
		        towriteb=new JButton(towriteIcon);     // common
	            towrite2b=new JButton(towriteIcon);     // common
		        table1Label=new JLabel(tableIcon);     // common
	            table2Label=new JLabel(tableIcon);     // common
		        flowers1Label=new JLabel(flowers1Icon);
		        flowers2Label=new JLabel(flowers2Icon);
		        backgroundPanel=new JPanel();
		        historyPanel=new JPanel();
		        // Backdrops for the play screen; prepareScreenForplay gives the wall the top 70%
		        // of the screen height and the floor the rest.
		        wallPanelLabel=new JLabel(lightblueIcon);
		        floorPanelLabel=new JLabel(blueIcon);
	
		        infoPanel=new JPanel();
                infoPanel.setSize((int)(250*xpixel),(int)(30*ypixel));
		        info1Label=new JLabel(infoLabelIcon);
		        info2Label=new JLabel(infoLabelIcon);
		        explainPanel=new JPanel();
                explainPanel.setSize((int)(150*xpixel),(int)(30*ypixel));
		        fontSize=(int)(15*xpixel);  // font size for texts of cases
                // Header over the "successes / tries" score column that displayHistory draws.
                explainLabel=new JLabel("SUCC. / TRIES");
		        explainLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
                explainLabel.setHorizontalAlignment(JLabel.CENTER);
		        explainLabel.setVerticalAlignment(JLabel.CENTER);
                explainLabel.setForeground(Color.blue);
		        TittleLabel=new JLabel(TittleLabelIcon);
		        lineofTittleLabel=new JLabel[5];
		        for(int s=1;s<5;s++){
	        		fontSize=(int)(18*xpixel);  // font size for texts of titles of upper menu
	        		lineofTittleLabel[s]=new JLabel();
	        	    lineofTittleLabel[s].setForeground(Color.blue);
	        		lineofTittleLabel[s].setHorizontalAlignment(JLabel.CENTER);
	        		lineofTittleLabel[s].setVerticalAlignment(JLabel.CENTER);
	        		lineofTittleLabel[s].setFont(new Font("Serif",Font.BOLD,fontSize));
			
		        }
		        lineofTittleLabel[1].setText("ADDITION OF 2-DIGIT NUMBERS WITH CARRY");
		        lineofTittleLabel[2].setText("WHEN THE RESULT IS NOT MORE THAN 100.");
		        lineofTittleLabel[3].setText("\u00c1\u00d6\u00c1\u00c9\u00d1\u00c5\u00d3\u00c7 \u00c4\u00c9\u00d8\u00c7\u00d6\u00c9\u00d9\u00cd \u00c1\u00d1\u00c9\u00c8\u00cc\u00d9\u00cd \u00cc\u00c5 \u00d3\u00d0\u00c1\u00d3\u00c9\u00cc\u00cf \u00c4\u00c5\u00ca\u00c1\u00c4\u00c1\u00d3.");
                // Create panel and labels and  for chooce menu window
                choosePanel=new JPanel();
                choosePanel.setSize((int)(450*xpixel),(int)(40*ypixel));
                choosePanel.setBackground(Color.pink);
                fontSize= (int)(20*xpixel);
                textchooseLabel= new JLabel("\u00c5\u00d0\u00c9\u00cb\u00c5\u00ce\u00c5\u00d4\u00c5 \u00d4\u00c7 \u00cc\u00c9\u00c1 \u00b9 \u00ca\u00c1\u00c9 \u00d4\u00c9\u00d3 \u00c4\u00d5\u00cf \u00d0\u00d1\u00c1\u00ce\u00c5\u00c9\u00d3");
                textchooseLabel.setFont(new Font("Serif",Font.BOLD,fontSize));               
                textchooseLabel.setHorizontalAlignment(JLabel.CENTER);
                textchooseLabel.setVerticalAlignment(JLabel.CENTER);
                textchooseLabel.setForeground(Color.blue);
		        addPanel=new JPanel();
                addPanel.setSize((int)(150*xpixel),(int)(40*ypixel));
                addPanel.setBackground(Color.orange);
		        fontSize=(int)(20*xpixel); 
                textaddLabel=new JLabel("\u00d0\u00d1\u00cf\u00d3\u00c8\u00c5\u00d3\u00c7");
                textaddLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        textaddLabel.setHorizontalAlignment(JLabel.CENTER);
                textaddLabel.setVerticalAlignment(JLabel.CENTER);
		        textaddLabel.setForeground(Color.blue);
                minusPanel=new JPanel();
                minusPanel.setSize((int)(150*xpixel),(int)(40*ypixel));
                minusPanel.setBackground(Color.orange);
		        acceptaddLabel=new JLabel(notacceptIcon);
		        acceptminusLabel=new JLabel(notacceptIcon);
                textminusLabel=new JLabel("\u00c1\u00d6\u00c1\u00c9\u00d1\u00c5\u00d3\u00c7");
                textminusLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
                textminusLabel.setHorizontalAlignment(JLabel.CENTER);
                textminusLabel.setVerticalAlignment(JLabel.CENTER);
                textminusLabel.setForeground(Color.blue);
                circle2Label=new JLabel(circleWIcon);
                // Sound starts on, shown by the dotted first circle; theMouseListener swaps the
                // two circle icons and this flag together.
                withsound=true;circle1Label=new JLabel(circledotIcon);
      		    infoPanel.setBackground(Color.pink);
      		    //MORE PANEL fot ADDITION MENU
		        additionPanel= new JPanel();  // same panel for +&-
			    additionPanel.setSize((int)(500*xpixel),(int)(180*ypixel));
			    additionPanel.setBackground(Color.magenta);
			    num1OfAddLabel=new JLabel(numberGIcon);
                textnum1OfAddLabel=new JLabel();
		        fontSize=(int)(40*xpixel);
                textnum1OfAddLabel.setForeground(Color.blue);
                textnum1OfAddLabel.setHorizontalAlignment(JLabel.CENTER);
                textnum1OfAddLabel.setVerticalAlignment(JLabel.CENTER);
                textnum1OfAddLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
                num2OfAddLabel=new JLabel(numberGIcon);
                textnum2OfAddLabel=new JLabel();
		        fontSize=(int)(40*xpixel);
                textnum2OfAddLabel.setForeground(Color.blue);
                textnum2OfAddLabel.setHorizontalAlignment(JLabel.CENTER);
                textnum2OfAddLabel.setVerticalAlignment(JLabel.CENTER);
                textnum2OfAddLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        plusOfAddLabel=new JLabel();
                equalOfAddLabel=new JLabel();
		        // for both operations
		        lineLabel=new JLabel(lineIcon);  
                monadesLabel=new JLabel(monadesIcon);
                decadesLabel=new JLabel(decadesIcon);
		        // Cell for the full answer (position 1), the only entry that ending scores.
		        answerOfAddLabel=new JLabel(numberGIcon);  // can be written
		        textanswerOfAddLabel=new JLabel();
		        fontSize=(int)(40*xpixel);
                textanswerOfAddLabel.setForeground(Color.blue);
                textanswerOfAddLabel.setHorizontalAlignment(JLabel.CENTER);
                textanswerOfAddLabel.setVerticalAlignment(JLabel.CENTER);
                textanswerOfAddLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        // Result cells shared by every strategy: decOfAdd holds the tens result (30 or 4),
		        // monOfAdd the units result (12 or 2), and UpdecLabel/UpmonLabel sit above the
		        // columns in the column layouts.
		        monOfAddLabel=new JLabel(numberWIcon);  // can be written
		        textmonOfAddLabel=new JLabel();
		        fontSize=(int)(40*xpixel);
                textmonOfAddLabel.setForeground(Color.blue);
                textmonOfAddLabel.setHorizontalAlignment(JLabel.CENTER);
                textmonOfAddLabel.setVerticalAlignment(JLabel.CENTER);
                textmonOfAddLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        decOfAddLabel=new JLabel(numberWIcon);  // can be written
		        textdecOfAddLabel=new JLabel();
		        fontSize=(int)(40*xpixel);
                textdecOfAddLabel.setForeground(Color.blue);
                textdecOfAddLabel.setHorizontalAlignment(JLabel.CENTER);
                textdecOfAddLabel.setVerticalAlignment(JLabel.CENTER);
                textdecOfAddLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        UpmonLabel=new JLabel(numberWIcon);  // can be written
		        textUpmonLabel=new JLabel();
		        fontSize=(int)(40*xpixel);
                textUpmonLabel.setForeground(Color.blue);
                textUpmonLabel.setHorizontalAlignment(JLabel.CENTER);
                textUpmonLabel.setVerticalAlignment(JLabel.CENTER);
                textUpmonLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        UpdecLabel=new JLabel(numberWIcon);  // can be written
		        textUpdecLabel=new JLabel();
		        fontSize=(int)(40*xpixel);
                textUpdecLabel.setForeground(Color.blue);
                textUpdecLabel.setHorizontalAlignment(JLabel.CENTER);
                textUpdecLabel.setVerticalAlignment(JLabel.CENTER);
                textUpdecLabel.setFont(new Font("Serif",Font.BOLD,fontSize));

                givenanswerLabel=new JLabel();
		        textgivenanswerLabel=new JLabel();
		        fontSize=(int)(40*xpixel);
                textgivenanswerLabel.setForeground(Color.blue);
                textgivenanswerLabel.setHorizontalAlignment(JLabel.CENTER);
                textgivenanswerLabel.setVerticalAlignment(JLabel.CENTER);
                textgivenanswerLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        plusOfAddLabel.setIcon(plusIcon);
		        equalOfAddLabel.setIcon(equalIcon);
		        answerOfAddLabel.setIcon(numberGIcon);
		        // Operand cells of the strategy layouts: first operand tens and units (dec1/mon1),
		        // then second operand (dec2/mon2). The expanded layouts show whole values such as
		        // 20 and 7, and the column layouts show single digits.
		        mon1lastLabel=new JLabel(numberWIcon);
		        dec1lastLabel=new JLabel(numberWIcon);
		        fontSize=(int)(40*xpixel);
		        textmon1lastLabel=new JLabel();
                textmon1lastLabel.setForeground(Color.blue);
                textmon1lastLabel.setHorizontalAlignment(JLabel.CENTER);
                textmon1lastLabel.setVerticalAlignment(JLabel.CENTER);
                textmon1lastLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        textdec1lastLabel=new JLabel();
                textdec1lastLabel.setForeground(Color.blue);
                textdec1lastLabel.setHorizontalAlignment(JLabel.CENTER);
                textdec1lastLabel.setVerticalAlignment(JLabel.CENTER);
                textdec1lastLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        mon2lastLabel=new JLabel(numberWIcon);
		        dec2lastLabel=new JLabel(numberWIcon);
		        textmon2lastLabel=new JLabel();
                textmon2lastLabel.setForeground(Color.blue);
                textmon2lastLabel.setHorizontalAlignment(JLabel.CENTER);
                textmon2lastLabel.setVerticalAlignment(JLabel.CENTER);
                textmon2lastLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
		        textdec2lastLabel=new JLabel();
                textdec2lastLabel.setForeground(Color.blue);
                textdec2lastLabel.setHorizontalAlignment(JLabel.CENTER);
                textdec2lastLabel.setVerticalAlignment(JLabel.CENTER);
                textdec2lastLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
                // plus1lastLabel joins tens and units in the expanded layouts and is the operator
                // beside the columns in the column layouts; plus2 and plus3 take the minus icon
                // when the operation is a subtraction.
                plus1lastLabel=new JLabel(plusIcon);
                plus2lastLabel=new JLabel(plusIcon);
                plus3lastLabel=new JLabel(plusIcon);
                // Starting icons only; the strategies switch the arcs to the vertical or tall
                // variants they need before placing them.
                arc1Label=new JLabel(arcA1Icon);
                arc2Label=new JLabel(arcA2Icon);
                arc3Label=new JLabel(arcB2Icon);
		        speakingLabel=new JLabel(speakingIcon);
		        notspeakingLabel=new JLabel(notspeakingIcon);
		 
		        answersPanelLabel=new JLabel(answersPanelIcon); // the panel above answer numbers
		        
		  //****Adding****
		  add(playb);playb.addActionListener(this);
		  // Components go in painting order: Swing draws earlier-added children on top, so buttons
		  // and number cells added here overlap the panels, tables, board and backdrops added
		  // toward the end.
		  add(exitb);exitb.addActionListener(this);
		  add(homeb);homeb.addActionListener(this);
		  add(instructions1b);instructions1b.addActionListener(this);
		  add(instructions2b);instructions2b.addActionListener(this);
		  add(instructions3b);instructions3b.addActionListener(this);
		  add(instructions4b);instructions4b.addActionListener(this);
		  add(instructions5b);instructions5b.addActionListener(this);
		  
		  // ****Add Listeners****
          teacherb.addActionListener(this); 
          teacher2b.addActionListener(this); 
          towriteb.addActionListener(this);  // to write in the labels
          towrite2b.addActionListener(this);  // to write in the labels
          // For addition operation
          add(textnum1OfAddLabel);add(num1OfAddLabel);add(textnum2OfAddLabel);add(num2OfAddLabel);add(plusOfAddLabel); // add fir "+"
          add(equalOfAddLabel);add(textgivenanswerLabel);add(givenanswerLabel);
		  add(lineLabel);add(monadesLabel);add(decadesLabel);add(textanswerOfAddLabel);add(answerOfAddLabel);
		  // Every writable cell gets its own theMouseListener instance; all of them run the same
		  // mouseClicked, which tells the clicked cell apart by identity.
		  answerOfAddLabel.addMouseListener(new theMouseListener());
		  add(textmonOfAddLabel);add(monOfAddLabel);monOfAddLabel.addMouseListener(new theMouseListener());
		  add(textdecOfAddLabel);add(decOfAddLabel);decOfAddLabel.addMouseListener(new theMouseListener());
		  add(textUpmonLabel);add(UpmonLabel);UpmonLabel.addMouseListener(new theMouseListener());
		  add(textUpdecLabel);add(UpdecLabel);UpdecLabel.addMouseListener(new theMouseListener());
		  add(plus1lastLabel);add(plus2lastLabel);add(plus3lastLabel);add(arc1Label); add(arc2Label);add(arc3Label);add(speakingLabel);add(notspeakingLabel);
		  add(textmon1lastLabel);add(mon1lastLabel);mon1lastLabel.addMouseListener(new theMouseListener());
		  add(textdec1lastLabel);add(dec1lastLabel);dec1lastLabel.addMouseListener(new theMouseListener());
		  add(textmon2lastLabel);add(mon2lastLabel);mon2lastLabel.addMouseListener(new theMouseListener());
		  add(textdec2lastLabel);add(dec2lastLabel);dec2lastLabel.addMouseListener(new theMouseListener());
		  // ******number buttons*******
		  for(int j=0;j<11;j++){add(button[j]);button[j].addActionListener(this);}
		  add(additionPanel);add(answersPanelLabel);
		  for(int k=1;k<7;k++){
		      for(int l=1;l<3;l++){
	        		add(caseLabel[k][l]);
	            }
		      add(casePanel[k]);add(numsuccessLabel[k]);add(numsuccessPanel[k]);add(successPanel[k]);add(triesPanel[k]);
		  }
		  add(historyb);add(newhistoryb);
		  add(info1Label);add(info2Label);add(infoPanel);add(explainLabel);add(explainPanel);
		  for(int s=1;s<5;s++){add(lineofTittleLabel[s]);}
		  add(TittleLabel);
		  add(circle1Label);circle1Label.addMouseListener(new theMouseListener());
		  add(circle2Label);circle2Label.addMouseListener(new theMouseListener());
		  add(textchooseLabel);
		  add(choosePanel);add(textaddLabel);add(addPanel);add(textminusLabel);add(minusPanel);
		  add(acceptaddLabel);acceptaddLabel.addMouseListener(new theMouseListener());add(acceptminusLabel);acceptminusLabel.addMouseListener(new theMouseListener());
		  add(backgroundPanel);add(historyPanel);add(teacherb);add(teacher2b);add(towriteb);add(towrite2b);add(flowers1Label);add(flowers2Label);add(table1Label);add(table2Label);add(pinakasLabel);
		  // Added last, so they paint behind every other component.
		  add(wallPanelLabel);add(floorPanelLabel);
		  // Sound on/off controls, each a speaker image with a radio-style circle; nothing later
		  // moves them, so they appear on every screen.
		  findtheposition(480,0,50,50);
		  speakingLabel.setBounds(xpos, ypos, xwidth, yheight);
		  findtheposition(540,10,30,30);circle1Label.setBounds(xpos, ypos, xwidth, yheight);
		  findtheposition(580,0,50,50);
		  notspeakingLabel.setBounds(xpos, ypos, xwidth, yheight);
		  findtheposition(640,10,30,30);circle2Label.setBounds(xpos, ypos, xwidth, yheight);
		  // Only launches that come from loader 4 or 7 go on to the start screen; any other
		  // fromwhereLoader value returns to the loader at once. The single & evaluates both
		  // comparisons, with the same result as &&.
		  if(fromwhereLoader!=7 &fromwhereLoader!=4){
		      try{ AppLauncher.returnToEnLoaderAndExit(Iprostheto_afero3a.class,level,case1,page,choice,fromwhereLoader,userId);} catch(Exception e1){}
		  }
		  else{
		    // Start screen with the play and exit buttons top left; sellectedoperation starts at
		    // 0, and firsttime lets writeaddition play its spoken introduction only once.
		    screenForChoices();
		    findtheposition(20,0,60,50);
		    playb.setBounds(xpos, ypos, xwidth, yheight);
		    findtheposition(85,0,60,50);
		    exitb.setBounds(xpos, ypos, xwidth, yheight);
		    sellectedoperation=0;
		    firsttime=true;
		  }
		  

	  }  //end of constructor
	
	/**
	 * Picks a window with the 1366:768 shape. On a screen wider than that shape it takes the full
	 * height and derives the width; otherwise it takes the full width and derives the height;
	 * either way the height is then cut to 96%. E.g. 1920x1080 has ratio 0.5625, not below 0.5622,
	 * so screenW=1920, screenH=(int)(0.5622*1920)=1079 then 1035, giving xpixel about 1.406 and
	 * ypixel about 1.348.
	 */
	public void adjustscreen(){  // to find the proper resolution and font size , etc... in case there no 1366 x 768 resolution
	    	ratio=0.56222546F; //(screenratio) 
	    	int height,width;
	        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	        height = dim.height;
	        width = dim.width;
	        float rat;
	        rat=(float)height/width; // the width is normally longer
	        // if the screen is wider than the default ratio, the window is fitted to the screen height
	        float defwidth;
	        // 1366/768, the inverse of ratio. E.g. on 2560x1080 (ratio 0.42)
	        // screenW=(int)(1.7786*1080)=1920 and screenH=(int)(0.96*1080)=1036, so the window is
	        // centred on no wider area than the reference shape allows.
	        defwidth=1.7786459F; // screen width divided by height
	       if( rat < ratio)  {  // the window will have ratio=window length/width

	           screenH=height;
	           screenW=(int)(defwidth*screenH);
	           screenH=(int)(0.96*screenH);
	           xpixel=(float)screenW/1366;   // to correct all sizes because the original was meant to work in 1366x768
	           ypixel=(float)screenH/768;
	       }
	       else{ //screenratio is adjusted
	           screenW=width;
	           screenH=(int)(ratio*screenW);
	           screenH=(int)(0.96*screenH);
	           xpixel=(float)screenW/1366;
	           ypixel=(float)screenH/768;
	       }
	}
	
	/**
	 * Removes the last digit at the selected position, rebuilds its text from the remaining slots,
	 * re-runs writenumber so iswrong matches the shorter text, gives the cell its green selection
	 * background again and stores the text. With nothing typed it removes nothing but still
	 * redraws. E.g. position 1 holding 4,2 becomes 4,-1 with alldigits 1 and text "4".
	 */
	public void deletedigit(){
		 // delete last digit, if there is one
		 if(alldigits[postowrite]>0){
		 thedigit[postowrite][alldigits[postowrite]]=-1;
	     alldigits[postowrite]=alldigits[postowrite]-1;
		 }
	   String lastp="";  // that the last write position
	   for(int di=1;di<3;di++){
		   if(thedigit[postowrite][di]>-1){
			   lastp=lastp + Integer.toString(thedigit[postowrite][di]);
		   }
	   }
	   writenumber(lastp);
	   // Positions 2..5 and 8..11 name the same four operand cells, and 6/12 and 7/13 the same two
	   // result cells; the lower numbers serve the expanded write layout and the higher ones the
	   // column layouts.
	   switch(postowrite){  // return the background
       case 1:  answerOfAddLabel.setIcon(numberGIcon); break;
       case 2:  dec1lastLabel.setIcon(numberGIcon);break;
       case 3:  mon1lastLabel.setIcon(numberGIcon);break;
       case 4:  dec2lastLabel.setIcon(numberGIcon);break;
       case 5:  mon2lastLabel.setIcon(numberGIcon);break;
       case 6:  decOfAddLabel.setIcon(numberGIcon);break;
       case 7:  monOfAddLabel.setIcon(numberGIcon);break;
       case 8:  dec1lastLabel.setIcon(numberGIcon);break;
       case 9:  mon1lastLabel.setIcon(numberGIcon);break;
       case 10: dec2lastLabel.setIcon(numberGIcon);break;
       case 11: mon2lastLabel.setIcon(numberGIcon);break;
       case 12: decOfAddLabel.setIcon(numberGIcon);break;
       case 13: monOfAddLabel.setIcon(numberGIcon);break;
       case 14: UpdecLabel.setIcon(numberGIcon);break;
       case 15: UpmonLabel.setIcon(numberGIcon);break;
	   }
	   stofposition[postowrite]=lastp;
	}
	
	/**
	 * Shows the text at the selected position and sets iswrong[p] when it does not match what that
	 * step should hold; an empty text is never marked, and positions 5 and 8..14 are shown without
	 * a check. In each test & binds tighter than |, which binds tighter than &&, so it reads
	 * "non-empty && ((addition & mismatch) | (subtraction & mismatch))".
	 */
	public void writenumber(String thenumber){ // write the number when pressing a numver
		iswrong[postowrite]=false;
		switch(postowrite){
		// The two typed digits combine as 10*first+second and are compared with theRezult, e.g.
		// 27+15 expects 4 then 2.
		case 1: textanswerOfAddLabel.setText(thenumber); if(thenumber!="" && 10*thedigit[postowrite][1]+thedigit[postowrite][2]!=theRezult){iswrong[postowrite]=true;};break;
		// First operand's tens written as a whole ten: 27 expects 20; for 52 one ten has moved to
		// the units, so 40 is expected.
		case 2: textdec1lastLabel.setText(thenumber); if(thenumber!="" && theoperation==1 & 10*decades1ofOp!=10*thedigit[postowrite][1]+thedigit[postowrite][2] |
 	  			                                     theoperation==2 & 10*(decades1ofOp-1)!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){ iswrong[postowrite]=true;};break;
		// Units of the first operand: one digit for addition (27 gives 7); for subtraction the
		// borrowed ten is included, so 52 expects 12.
		case 3: textmon1lastLabel.setText(thenumber); if(thenumber!="" && theoperation==1 & monades1ofOp!=thedigit[postowrite][1] |
                                                     theoperation==2 & 10+monades1ofOp!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){ iswrong[postowrite]=true;};break;
		// Second operand's tens as a whole ten in both operations, e.g. 15 or 17 expects 10.
		case 4: textdec2lastLabel.setText(thenumber); if(thenumber!="" && 10*decades2ofOp!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){ iswrong[postowrite]=true;};break;
		case 5: textmon2lastLabel.setText(thenumber);break;
		// Tens result as a whole ten: 27+15 gives 2+1 = 3 tens, so 30; for 52-17 theDecRezult is
		// 5-1 = 4 and the lent ten leaves 3, so 30 again.
		case 6: textdecOfAddLabel.setText(thenumber); if(thenumber!="" && theoperation==1 & 10*theDecRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2]|
				                                        theoperation==2 & 10*(theDecRezult-1)!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){ iswrong[postowrite]=true;}
				                                        // subtraction: a single 0 is accepted when the tens result is 0
		if(theoperation==2 & thedigit[postowrite][1]==0 & thedigit[postowrite][2]==-1 & theDecRezult-1==0){iswrong[postowrite]=false;}; break;  // when no digit in result
		// Units result: for addition the two-digit column sum, 7+5 gives 12; for subtraction the
		// single digit 12-7 = 5.
		case 7: textmonOfAddLabel.setText(thenumber); if(thenumber!="" && theoperation==1 & theMonRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2] |
                                                       theoperation==2 & theMonRezult!=thedigit[postowrite][1]){ iswrong[postowrite]=true;};break;
		case 8: textdec1lastLabel.setText(thenumber);break;
		case 9: textmon1lastLabel.setText(thenumber);break;
		case 10: textdec2lastLabel.setText(thenumber);break;
		case 11: textmon2lastLabel.setText(thenumber);break;
		case 12: textdecOfAddLabel.setText(thenumber);break;
		case 13: textmonOfAddLabel.setText(thenumber);break;
		case 14: textUpdecLabel.setText(thenumber);break;
		// Upper units cell of the column layout: the units sum 12 for 27+15, or the units plus the
		// borrowed ten, 12 for 52-17.
		case 15: textUpmonLabel.setText(thenumber); if(thenumber!="" && theoperation==1 & theMonRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2] |
 	    		                                     theoperation==2 & 10+monades1ofOp!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){ iswrong[postowrite]=true;};break;
		
		}
	}
	
	/**
	 * Paints the selected cell red when its completed entry is wrong. actionPerformed calls it
	 * only once a position other than 1 holds all its digitsofcase digits. Positions 8..14 check
	 * the single digits of the column layout.
	 */
	public void changecolor(){   // change number label background to red when wrong answer
		switch(postowrite){
		case 2: if(theoperation==1 & 10*decades1ofOp!=10*thedigit[postowrite][1]+thedigit[postowrite][2] |
				   theoperation==2 & 10*(decades1ofOp-1)!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){ dec1lastLabel.setIcon(numberRIcon);};break;
        case 3: if(theoperation==1 & monades1ofOp!=thedigit[postowrite][1] |
                   theoperation==2 & 10+monades1ofOp!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){ mon1lastLabel.setIcon(numberRIcon);};break;
		case 4: if(10*decades2ofOp!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){ dec2lastLabel.setIcon(numberRIcon);};break;
		// The second operand's units are checked only here; writenumber never sets iswrong[5].
		case 5: if(monades2ofOp!=thedigit[postowrite][1]){ mon2lastLabel.setIcon(numberRIcon);};	break;
		case 6: if(theoperation==1 & 10*theDecRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2]|
		      		          theoperation==2 & 10*(theDecRezult-1)!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){decOfAddLabel.setIcon(numberRIcon);}
		if(theoperation==2 & thedigit[postowrite][1]==0 & thedigit[postowrite][2]==-1 & theDecRezult-1==0){decOfAddLabel.setIcon(numberGIcon);}; break;  // when no digit in result
        case 7: if(theoperation==1 & theMonRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2] |
                   theoperation==2 & theMonRezult!=thedigit[postowrite][1]){ monOfAddLabel.setIcon(numberRIcon);};break;
        // Column layout: single digits of the operands as printed, e.g. 2 and 7 for 27.
        case 8: if(decades1ofOp!=thedigit[postowrite][1]){ dec1lastLabel.setIcon(numberRIcon);};break;
        case 9: if(monades1ofOp!=thedigit[postowrite][1]){ mon1lastLabel.setIcon(numberRIcon);};break;
        case 10: if(decades2ofOp!=thedigit[postowrite][1]){dec2lastLabel.setIcon(numberRIcon);};break;
        case 11: if(monades2ofOp!=thedigit[postowrite][1]){mon2lastLabel.setIcon(numberRIcon);};break;
        // Tens digit of the answer: addition expects the column tens plus the carried one (27+15:
        // 3+1 = 4), subtraction the column tens minus the borrowed one (52-17: 4-1 = 3).
        case 12: if(theoperation==1 & theDecRezult!=thedigit[postowrite][1]-1|
        		    theoperation==2 & theDecRezult!=thedigit[postowrite][1]+1){decOfAddLabel.setIcon(numberRIcon);};break;
        // Units digit of the answer: 12-10 = 2 for 27+15, or 5 for 52-17.
        case 13: if(theoperation==1 & theMonRezult-10!=thedigit[postowrite][1] |
                    theoperation==2 & theMonRezult!=thedigit[postowrite][1]){ monOfAddLabel.setIcon(numberRIcon);};break;
        // Upper tens cell: for addition the carried ten, written as 1; for subtraction the first
        // operand's tens after lending one, e.g. 4 for 52.
        case 14: if(theoperation==1 & thedigit[postowrite][1]!=1|
        		   theoperation==2 & decades1ofOp!=thedigit[postowrite][1]+1){UpdecLabel.setIcon(numberRIcon);};break;
        case 15: if(theoperation==1 & theMonRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2] |
        		   theoperation==2 & monades1ofOp+10!=10*thedigit[postowrite][1]+thedigit[postowrite][2]){ UpmonLabel.setIcon(numberRIcon);};break;
		

		}
    }
	
	/**
	 * Single handler for every button. Navigation and exit act at any time; instruction, digit,
	 * teacher and write buttons act only while wait is false, and they set wait themselves before
	 * starting their thread, so a second click during a running sequence is ignored.
	 */
	@Override
	
	// Register event listeners here : most of actions are seen here (all button actions)
    public void actionPerformed(ActionEvent event){
		// The history screen first hides any rows drawn before, then redraws them from the file.
		if(event.getSource()==historyb){
			clearHistoryDisplay(1); // clear history panel
			displayHistory();
		}
		// CLEAR HISTORY rewrites the file as six 0,0 lines, and choise 2 makes initialiseHistory
		// close it.
		if(event.getSource()==newhistoryb){
		    clearHistoryDisplay(1); // clear history panel
			initialiseHistory(2);
		}
		// fromwhere=2 marks the play screen. prepareScreenForplay enables play and home, so they
		// are disabled again once the exercise has started; clearScreenOfplay1 re-enables them
		// after a correct answer.
		if(event.getSource()==playb){
	   		         fromwhere=2;   // to exit from overhome without trouble
		             prepareScreenForplay();   
		             clearscreenForPlay();
	   		         playb.setEnabled(false);
	   		         homeb.setEnabled(false);
	    } 
		if(event.getSource()==homeb){
	                fromwhere=1;   // to exit from overplay without trouble when home
	                screenForChoices();
	    } 

	    if(event.getSource()==exitb){
	   	           try{ AppLauncher.returnToEnLoaderAndExit(Iprostheto_afero3a.class,level,case1,page,choice,fromwhereLoader,userId);} catch(Exception e1){}
	    }
	    // Each instruction button stores its clip number in theinstruction for giveinstructions to
	    // read, and sets wait before the thread starts so a quick second click cannot start
	    // another clip.
	    if(!wait){
	    if(event.getSource()==instructions1b){   // the instructions
	   	    wait=true;theinstruction=1;
	   	    giveinstructions giveinstructions1 =new giveinstructions();
		    new Thread(giveinstructions1).start();
	    }
	    }
	    if(!wait){
	    if(event.getSource()==instructions2b){   // the instructions
	   	    wait=true;theinstruction=2;
	   	    giveinstructions giveinstructions1 =new giveinstructions();
		    new Thread(giveinstructions1).start();
	    }
	    }
	    if(!wait){
	    if(event.getSource()==instructions3b){   // the instructions
	   	    wait=true;theinstruction=3;
	   	    giveinstructions giveinstructions1 =new giveinstructions();
		    new Thread(giveinstructions1).start();
	    }
	    }
	    if(!wait){
	    if(event.getSource()==instructions4b){   // the instructions
	   	    wait=true;theinstruction=4;
	   	    giveinstructions giveinstructions1 =new giveinstructions();
		    new Thread(giveinstructions1).start();
	    }
	    }
	    if(!wait){
	    if(event.getSource()==instructions5b){   // the instructions
	   	    wait=true;theinstruction=5;
	   	    giveinstructions giveinstructions1 =new giveinstructions();
		    new Thread(giveinstructions1).start();
	    }
	    }

	    
        //MOUSE button selection
        if(!wait){ 
        	
	    // A digit button adds one digit to the selected position while it holds fewer than
	    // digitsofcase[postowrite]; further digits are ignored. When no position is selected
	    // (postowrite 0), digitsofcase[0] is 0, so no digit is accepted.
	    for(int j=0;j<11;j++){
        if(event.getSource()==button[j]){               
       		if(j<10 && alldigits[postowrite]<digitsofcase[postowrite]){alldigits[postowrite]=alldigits[postowrite]+1;thedigit[postowrite][alldigits[postowrite]]=j;}
   	        // The shown text is rebuilt from both slots, skipping -1, so 4 then 2 gives "42" and 4
   	        // alone gives "4".
   	        String lastp="";  // that the last write position
   	        for(int di=1;di<3;di++){
   		     if(thedigit[postowrite][di]>-1){
   			   lastp=lastp + Integer.toString(thedigit[postowrite][di]);// actually write it in position
   		     }
   	        }
   	        writenumber(lastp);
   	        stofposition[postowrite]=lastp;
            answerisgiven=true;
   	        // Once a position other than the full answer is completely typed, changecolor can mark
   	        // it red straight away.
   	        if(postowrite>1 & j<10){
   	        	if(alldigits[postowrite]==digitsofcase[postowrite]){changecolor();} }
   	        // Enter counts only at position 1 with something typed: the text becomes the final
   	        // answer, and ending scores it on its own thread.
   	        if(postowrite==1 & j==10 & !lastp.isEmpty()){  // i.e., when enter (and an answer is written)
	   		  theAnswer=Integer.parseInt(lastp);
	   		  ending ending1 =new ending();
		      new Thread(ending1).start();
   	        }
               }
            }
       }
	    
        if(!wait){
	    // Teacher 1 selects position 1 and enables enter, since after its demonstration only the
	    // final result is typed; hastakenhelp then keeps a correct answer from being scored.
	    if(event.getSource()==teacherb){      // teacher strategy 1: tens and units written separately
	        thepro=1;postowrite=1;towrite=false;wait=true;button[10].setEnabled(true);
	   	    teacher1method teacher1method1 = new teacher1method();
		    new Thread(teacher1method1).start();
	   	    hastakenhelp=true;
	    }
        }
        if(!wait){
	    // Teacher 2 leaves no position selected (0) and enter disabled until a result cell is
	    // clicked.
	    if(event.getSource()==teacher2b){     // teacher strategy 2: tens and units in columns
	        thepro=2;postowrite=0;button[10].setEnabled(false);towrite=false;wait=true;
	   	    teacher2method teacher2method1 = new teacher2method();
		    new Thread(teacher2method1).start();
	   	    hastakenhelp=true;
	    }
        }
        if(!wait){
	    // towrite=true lets giveinstructions bring back the fifth instruction button; the write
	    // strategies do not set hastakenhelp, so a correct answer after them still scores.
	    if(event.getSource()==towriteb){      // the same as strategy 1 but the pupil writes on the relevant labels
	        thepro=3;postowrite=0;button[10].setEnabled(false);towrite=true;wait=true;
	   	    write1 write1b = new write1();
		    new Thread(write1b).start();
	    }
        }
        if(!wait){
	    if(event.getSource()==towrite2b){   // the same as strategy 2 but the pupil writes on the relevant labels
	        thepro=4;postowrite=0;button[10].setEnabled(false);towrite=true;wait=true;
	   	    write2 write2b = new write2();
		    new Thread(write2b).start();
	    }
        }
    }
	    
	/**
	 * Converts a rectangle given in 1366x768 reference pixels to screen pixels through xpixel and
	 * ypixel, truncating each value; e.g. (480,0,50,50) at xpixel 1.406 and ypixel 1.348 gives x
	 * 674, y 0 and size 70x67.
	 */
	public void findtheposition(int xp,int yp,int xw,int yh){
		xpos=(int)(xp*xpixel);
		ypos=(int)(yp*ypixel);
		xwidth=(int)(xw*xpixel);
		yheight=(int)(yh*ypixel);
	}
    
	
	/**
	 * Same scaling for an icon size, e.g. the 54x40 number button becomes 75x53 at xpixel 1.406
	 * and ypixel 1.348.
	 */
	public void findIconsizes(int xw,int yh){
		xIconWidth=(int)(xw*xpixel);
		yIconHeight=(int)(yh*ypixel);
	}
	
	/**
	 * Reads and writes the history file: one "tries,successes" line per case, case 1 on the first
	 * line. Writing goes through its own Formatter; reading uses the frame's shared input Scanner
	 * and fills the frame's tries and successes arrays.
	 */
	class HistoryData {   
		private Formatter output;

    	/**
    	 * Opens Files/ plus filenameSt through DataPaths for writing; a Formatter on a File
    	 * truncates an existing file, so every save rewrites the whole history. It returns 0 on
    	 * success, or 1 with output null on any failure, after which addRecord quietly writes
    	 * nothing.
    	 */
    	public int openfile(){  // open the history file for writing
            try{
            	File file = DataPaths.getDataFile("Files/" + filenameSt); // the datapaths
            	output = new Formatter(file);
                return 0; // id file was open and ready for writing
            }
            catch(Exception e){
            	output=null;

                return 1;  // if no file, or problem, return 1 (i.e., id file was NOT open)
                // note that the program continues with output=null  !!
            }
        }
    	    
        /**
         * Closing flushes the formatted lines to the file; output is then set to null, so a second
         * close does nothing.
         */
        public void closefile(){
            if(output !=null){
                output.close();
                output=null;
            }
        }
    
    /**
     * Opens the same file as UTF-8 into the frame's input field; it returns 1 and leaves input
     * null when the file is not found.
     */
    public int openfileRead(){  // open the history file for reading
        try{
        	File file = DataPaths.getDataFile("Files/" + filenameSt); // the datapaths
        	input = new Scanner(file,"UTF-8");
            return 0; // id file was open and ready for reading
        }
        catch(FileNotFoundException e){
            input=null;
            return 1;  // id file was NOT open
        }
    }
    public void closefileRead(){
        if(input !=null){
        	input.close();
            input=null;
        }
    }
	

	    
	    /**
	     * With no readable file, a fresh all-zero history is written and the arrays are zeroed
	     * instead.
	     */
	    public void readhistoryfile(){ 
			if(openfileRead()==0){
	   	       readRecords();  // call the method readRecords
	   	       closefileRead();
			}
			else{
	   	       initialiseHistory(1);
			}
		}
	    
	    /**
	     * Writes lines for cases 1..maxcases-1 only, e.g. maxcases 7 writes all six.
	     */
	    public void writehistoryfile(int maxcases){ 
				openfile();  // open the file openfile()
	   	        for(int i=1;i<maxcases; i++){
	   		       addRecord(tries[i],successes[i]);
	   	       }
	   	       closefile();  // close the file closefile()
		}
	    
	    /**
	     * Fills tries[n] and successes[n] from the n-th non-empty line, n counted from 1, parsing
	     * the trimmed text before and after the first comma. A line without a comma still advances
	     * n but sets nothing. A file with no non-empty lines is replaced by an all-zero history,
	     * and a non-number on either side makes parseInt throw out of this method.
	     */
	    public void readRecords(){
	        if(input==null){
	        	initialiseHistory(1);
	        	return;
	        }
	        int counter=0;
	        String recovalue;
	        while(input.hasNextLine()){
	        	String historyline=input.nextLine();
	        	if(historyline.isEmpty()){continue;} 
		    	counter=counter+1;
	        	int commapos = historyline.indexOf(',');
		        if(commapos < 0){  // If no comma, go to next line.
	                continue;
		        }
		        else{
		             recovalue=historyline.substring(0, commapos);
		             tries[counter]=Integer.parseInt(recovalue.trim());
		             recovalue=historyline.substring(1+commapos);
		             successes[counter]=Integer.parseInt(recovalue.trim());
		        }
	        }
	        if(counter==0){
	        	initialiseHistory(1);
	        	return;
	        }
	  }

	
	    
	    /**
	     * Appends one "tries,successes" line, e.g. 4,3. A file that is not open is skipped without
	     * a message, while a formatting failure is shown in a dialog.
	     */
	    public void addRecord(int tries, int successes){   // to add a line and fill it
	        try{
	            if(output==null){
	                return;
	            }
	            output.format("%d,%d%n",tries,successes);

	        }
	        catch(Exception e){
	            JOptionPane.showMessageDialog(null,"ERROR in addRecord:\n"+e.toString());
	        }
	    }
   }
	
	class HistoryRecord{  //  not used by this application
	    private int tries;
	    private int successes;

	    public HistoryRecord(){
	        this(0,0);
	    }
	    public HistoryRecord(int ltries,int lsuccesses){
	        setTries(ltries);
	        setSuccesses(lsuccesses);
	    }
	    public void setTries(int tries){
	        this.tries=tries;
	    }
	    public int getTries(){
	        return tries;
	    }
	    public void setSuccesses(int successes){
	        this.successes=successes;
	    }
	    public int getSuccesses(){
	        return successes;
	    }	
	}
	
	/**
	 * Chooses the operation and operands for a new exercise and derives the digit values every
	 * check uses. It reloads the history first. When both operations are ticked
	 * (sellectedoperation 3) it draws the operation from a weighted table, so the operation with
	 * the lower success rate and fewer tries comes up more often; with 1 or 2 the operation is
	 * fixed. The operand pair is then a uniform pick within that operation's table range.
	 */
	public void thenumbersToAdd(){
		int pickedonefromthesenumbers=0;
		readhistory();
		int thefirstthinktoadd=0;int thesecondthinktoadd=0;
		// maxtries is the larger of the addition tries (case 1) and the subtraction tries (case
		// 4); dividing by it turns each into a 0..1 rate, and with no tries at all both rates are
		// 1.
		int maxtries=tries[1];
		if(tries[4]>tries[1]){maxtries=tries[4];}
		float[] therate = new float[3];  // tries of each operation relative to the most tried one
		if(maxtries>0){therate[1]=(float)tries[1]/(float)maxtries;therate[2]=(float)tries[4]/(float)maxtries;}
		else{therate[1]=(float)1.0;therate[2]=(float)1.0;}
		// 2 is the "no history" sentinel that the loop below tests for.
		if(tries[1]>0){probabilitycorrect[1]=(float)successes[1]/(float)tries[1];}
		else{probabilitycorrect[1]=(float)2;}
		if(tries[4]>0){probabilitycorrect[2]=(float)successes[4]/(float)tries[4];}
		else{probabilitycorrect[2]=(float)2;}
		for(int i=1;i<50;i++){siratochoice[i]=0;};
		int nextsiratochoice=0;
		// Entries per operation are (int)(10*(1-successRate))+2 plus (int)(10*(1-triesRate)), or
		// 15 when it was never tried. E.g. additions 5/10 and subtractions 5/5: addition gets
		// 5+2+0 = 7 entries (1..7) and subtraction 0+2+5 = 7 (8..14), so each is drawn with chance
		// 7/14.
		for(int i=1;i<3;i++){  // i=1 addition, i=2 subtraction: the more mistakes and the fewer tries, the more entries
			if(probabilitycorrect[i]!=(float)2){
				thefirstthinktoadd=(int)(10*(1-probabilitycorrect[i]))+2;
				for(int k=1;k<thefirstthinktoadd+1;k++){siratochoice[nextsiratochoice+k]=i;};
				nextsiratochoice=nextsiratochoice+thefirstthinktoadd;
				thesecondthinktoadd=(int)(10*(1-therate[i]));
				for(int k=1;k<thesecondthinktoadd+1;k++){siratochoice[nextsiratochoice+k]=i;};
				nextsiratochoice=nextsiratochoice+thesecondthinktoadd;
			}
			if(probabilitycorrect[i]==(float)2){  // no history for this operation
				for(int k=1;k<15+1;k++){siratochoice[nextsiratochoice+k]=i;};
				nextsiratochoice=nextsiratochoice+15;
			}
	    }
	    if(sellectedoperation==3){
	    	   Random generator = new Random(); 
		       // nextInt(n)+1 gives 1..n, exactly the filled entries.
		       theoperation=generator.nextInt(nextsiratochoice)+1;
		       theoperation=siratochoice[theoperation];
	    }
	    Random generatoroperation = new Random(); 
	    if(sellectedoperation==1){theoperation=1;}  // addition only
	    if(sellectedoperation==2){theoperation=2;}  // subtraction only
	    // Additions occupy table entries 1..1260 and subtractions 1261..2880, matching the counts
	    // the constructor produces.
	    if(theoperation==1){pickedonefromthesenumbers=generatoroperation.nextInt(1260)+1;};
	    if(theoperation==2){pickedonefromthesenumbers=1261+generatoroperation.nextInt(1620);};
		number1ofOp=number1ofoperation [pickedonefromthesenumbers];
		number2ofOp=number2ofoperation [pickedonefromthesenumbers];
		// Splits each operand into units and tens, e.g. 27 gives 7 and 2.
		monades1ofOp=number1ofOp % 10;
		monades2ofOp=number2ofOp % 10;
	 	decades1ofOp=(number1ofOp- monades1ofOp)/10;
	 	decades2ofOp=(number2ofOp- monades2ofOp)/10;
	 	// Addition keeps the raw column sums: 27+15 gives theMonRezult 12 and theDecRezult 3, and
	 	// the checks add the carry to reach the answer 42.
	 	if(theoperation==1){theRezult=number1ofOp+number2ofOp;
	 	                    theMonRezult=(monades1ofOp+monades2ofOp);
    		                theDecRezult=decades1ofOp+decades2ofOp;}
	 	// theMonRezult is the units after borrowing ten, 10+units1-units2; the else branch runs
	 	// only when units1 is 0, so it gives the same value. theDecRezult is the tens difference
	 	// before the borrow. E.g. 52-17: 10+2-7 = 5 and 5-1 = 4, and the answer's tens are 4-1 =
	 	// 3, giving 35.
	 	if(theoperation==2){theRezult=number1ofOp-number2ofOp;
	 	if(number1ofOp % 10!=0){theMonRezult=(10+monades1ofOp-monades2ofOp);}
	 	else{theMonRezult=(10-monades2ofOp);};
		theDecRezult=decades1ofOp-decades2ofOp;};
	}
	    
	    
	// buttons ENABLED
	    public void buttonsenabled(){            
	    	for(int j=0;j<11;j++){
	      	    button[j].setEnabled(true);
	        }	
	    }

	    // buttons DISABLED
	    public void buttonsnotenabled(){            
	    	for(int j=0;j<11;j++){
	      	    button[j].setEnabled(false);
	        }	
	    }
	    
	    

	/**
	 * Starts a new exercise. It sets sellectedoperation to 1, so thenumbersToAdd always picks an
	 * addition. It then clears the help and answer flags, disables the helps and enter, raises
	 * wait until writeaddition has drawn the sum, and empties all fifteen answer positions (-1
	 * digits, no text, not wrong).
	 */
	public void imagesrun(){  // start a new exercise
		sellectedoperation=1;
  		thenumbersToAdd();
        hastakenhelp=false;
        answerisgiven=false;
        towrite=false;
        instructions1b.setEnabled(false);instructions2b.setEnabled(false);instructions3b.setEnabled(false);instructions4b.setEnabled(false);instructions5b.setEnabled(false);
        teacherb.setEnabled(false);towriteb.setEnabled(false);teacher2b.setEnabled(false);towrite2b.setEnabled(false);button[10].setEnabled(false);
        wait=true;
        teacheracted=false;
		postowrite=1; // 1st position to be used
	    // Index 0 is not reset; positions 1..15 are the cells listed in deletedigit.
	    for(int position=1;position<16;position++){
		alldigits[position]=0;
	    }
	    for(int position=1;position<16;position++){
	   	thedigit[position][1]=-1;
	    thedigit[position][2]=-1;
	    iswrong[position]=false;
		stofposition[position]="";
	    }
	    thepro=0;
        findtheposition(60,60,1250,350);
	    pinakasLabel.setBounds(xpos, ypos, xwidth, yheight);
	 // Plot the sums
	    writeaddition writeaddition1 =new writeaddition(); // Plot buttons and descriptions
		new Thread(writeaddition1).start();

       }
	
	
	// BEGIN with choices

	public void clearHistoryDisplay(int howmuch){
		// Hides the history rows and their explanation by moving them to a negative x; any howmuch
		// other than 1 does nothing.
		if(howmuch==1){
		    for(int k=1;k<7;k++){
	   	            casePanel[k].setBounds(-400, 0, 50, 50);
	   	            for(int l=1;l<3;l++){
	        		caseLabel[k][l].setBounds(-400, 0, 50, 50);
	            }
	   	            numsuccessPanel[k].setBounds(-400, 0, 50, 50);
	   	            numsuccessLabel[k].setBounds(-400, 0, 50, 50);
	        		successPanel[k].setBounds(-400, 0, 50, 50);
	        		triesPanel[k].setBounds(-400, 0, 50, 50);
		    }
		    explainPanel.setBounds(-1000, 0, 0, 0);
		    explainLabel.setBounds(-1000, 0, 0, 0);
		    infoPanel.setBounds(-1000, 0, 0, 0);
		    info1Label.setBounds(-1000, 0, 0, 0);
		    info2Label.setBounds(-1000, 0, 0, 0);
	       }
	}
	
	/**
	 * Start screen: a gray left half, a light-gray right half for the history, the history buttons
	 * and the first two title lines. Play is enabled, while home, the instruction buttons, the
	 * exercise row and the digit buttons are pushed off screen or given zero size.
	 */
	public void screenForChoices(){   // the start screen with title and history
		clearHistoryDisplay(1);
	    
		playb.setEnabled(true);
        homeb.setBounds(0, 0, 0, 0);
   	    instructions1b.setBounds(0, 0, 0, 0);
   	    instructions2b.setBounds(0, 0, 0, 0);
   	    instructions3b.setBounds(0, 0, 0, 0);
   	    instructions4b.setBounds(0, 0, 0, 0);
   	    instructions5b.setBounds(0, 0, 0, 0);
        additionPanel.setBounds(-1000, 0, 0, 0);
        num1OfAddLabel.setBounds(-1000, 0, 0, 0);
    	num2OfAddLabel.setBounds(-1000, 0, 0, 0);
        textnum1OfAddLabel.setBounds(-1000, 0, 0, 0);
        textnum2OfAddLabel.setBounds(-1000, 0, 0, 0);
		answersPanelLabel.setBounds(-1000, 0, 0, 0);
        for(int j=0;j<11;j++){
      	    button[j].setBounds(-1000, 0, 0, 0);
        }

	    // Components are hidden by moving them to a negative x or by giving them zero size, and
	    // they come back when a later screen gives them real bounds again.
	    backgroundPanel.setBounds(0,0,screenW/2,screenH);	 
	    backgroundPanel.setBackground(Color.gray);
	    historyPanel.setBackground(Color.lightGray);
	    historyPanel.setBounds(screenW/2,0,screenW/2,screenH);
	    findtheposition(800,20,150,30);
	    historyb.setBounds(xpos, ypos, xwidth, yheight);
	    findtheposition(970,20,250,30);
        newhistoryb.setBounds(xpos, ypos, xwidth, yheight);
	    findtheposition(70,100,550,80);
	    TittleLabel.setBounds(xpos, ypos, xwidth, yheight);
		for(int s=1;s<3;s++){
			// The two title lines sit 30 reference pixels apart.
			findtheposition(75,(105+((s-1)*30)),550,35);  // the Tittle
		    lineofTittleLabel[s].setBounds(xpos, ypos, xwidth, yheight);
	    }
	    choosePanel.setBounds(0,0,0,0);
	    addPanel.setBounds(0,0,0,0);
	    minusPanel.setBounds(0,0,0,0);
	    

	}
	
	/**
	 * Places the fixed furniture of the play screen: the board, the four strategy buttons and the
	 * fifth instruction button down the left edge, the decorations and the home button, with the
	 * wall over the top 70% and the floor over the bottom 30%; the choice widgets go off screen.
	 */
	public void  prepareScreenForplay(){  
        findtheposition(60,60,1250,350);
	    pinakasLabel.setBounds(xpos, ypos, xwidth, yheight);
	    findtheposition(10,90,50,50);
    	teacherb.setBounds(xpos, ypos, xwidth, yheight);
    	findtheposition(10,150,50,50);
        towriteb.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(10,210,50,50);
    	teacher2b.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(10,270,50,50);
        towrite2b.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(10,330,50,40);
	    instructions5b.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(165,330,150,177);
	    flowers1Label.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(1020,330,193,177);
	    flowers2Label.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(120,450,250,250);
	    table1Label.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(1000,450,250,250);
	    table2Label.setBounds(xpos, ypos, xwidth, yheight);
	    findtheposition(150,0,60,50);
	    homeb.setBounds(xpos, ypos, xwidth, yheight);
	    findtheposition(150,0,60,50);
	    homeb.setBounds(xpos, ypos, xwidth, yheight);
   	    choosePanel.setBounds(-3000, 0, 0, 0);
        textchooseLabel.setBounds(-3000, 0, 0, 0);
        addPanel.setBounds(-3000, 0, 0, 0);
        textaddLabel.setBounds(-3000, 0, 0, 0);
        minusPanel.setBounds(-3000, 0, 0, 0);
        textminusLabel.setBounds(-3000, 0, 0, 0);
		acceptaddLabel.setBounds(-3000, 0, 0, 0); // the accept choise label
		acceptminusLabel.setBounds(-3000, 0, 0, 0); // the accept choise label
		playb.setEnabled(true);
		homeb.setEnabled(true);
	    wallPanelLabel.setBounds(0,0,screenW,(int)(0.7*screenH));	 
	    floorPanelLabel.setBounds(0,(int)(0.7*screenH),screenW,(int)(0.30*screenH));
	    
	}
	
	/**
	 * Removes the start-screen parts, then starts the first exercise at once through imagesrun.
	 */
	public void clearscreenForPlay(){  
        clearHistoryDisplay(1);
	    backgroundPanel.setBounds(-3000, 0, 0, 0);
	    historyPanel.setBounds(-3000, 0, 0, 0);
	    TittleLabel.setBounds(-1000, 0, 0, 0);
		for(int s=1;s<5;s++){
			lineofTittleLabel[s].setBounds(-1000, 0, 0, 0);  // the Tittle
	    }
		historyb.setBounds(-400, 0, 0, 0);
		newhistoryb.setBounds(-400,0,0,0);
		imagesrun();
		         
	    
	}
	

	    
	    
	    // BEGIN of History

	    public void initialiseHistory(int choise){  // initialise History file
	    	for(int i=1;i<7;i++){
            numsuccessPanel[i].setBounds(-400, 0, 50, 50);
            numsuccessLabel[i].setBounds(-400, 0, 50, 50);
    		successPanel[i].setBounds(-400, 0, 50, 50);
    		triesPanel[i].setBounds(-400, 0, 50, 50);
	    	}
            explainLabel.setBounds(-1000, 0, 0, 0);
            explainPanel.setBounds(-1000, 0, 0, 0);
	    	for(int i=1;i<7;i++){
		    	successes[i]=0;
	           	tries[i]=0;
	    	}
	    	// A new HistoryData, so its own Formatter is used; if the file cannot be opened, the
	    	// six addRecord calls write nothing.
	    	HistoryData historyfile= new HistoryData();
	    	historyfile.openfile(); // open file
	    	for(int i=1;i<7;i++){
	    	   historyfile.addRecord(0, 0);  // write 0,0 to the 6 file's lines
	    	}
	    	if(choise==1 || choise==2){  // 1: from reading, 2: from CLEAR HISTORY
	    	   historyfile.closefile();
	    	}

    	 }
	    
        /**
         * Saves after each answer. The three cases of an operation share one try count, so
         * tries[1] is copied to cases 2 and 3 and tries[4] to cases 5 and 6 before all six lines
         * are written; e.g. after three scored additions the first three lines all start with 3.
         */
        public void Dealwritehistoryfile(){  // called from ending
     	  HistoryData history1= new HistoryData();
   	      history1.openfile();  // open the file openfile()
   	      tries[2]=tries[1];
   	      tries[3]=tries[1];
   	      tries[5]=tries[4];
   	      tries[6]=tries[4];
   	      for(int i=1;i<7;i++){
		      history1.addRecord(tries[i],successes[i]);
	      }
   	      history1.closefile();  // close the file closefile()
     }

	    /**
	     * Same hiding as clearHistoryDisplay but with zero sizes, and without touching the
	     * explanation and info parts.
	     */
	    public void clearsumresults(){

	    	for(int k=1;k<7;k++){
	   	            casePanel[k].setBounds(-400, 0, 0, 0);
	   	            for(int l=1;l<3;l++){
	        		caseLabel[k][l].setBounds(-400, 0, 0, 0);
	            }
	   	            numsuccessPanel[k].setBounds(-400, 0, 0, 0);
	   	            numsuccessLabel[k].setBounds(-400, 0, 0, 0);
	        		successPanel[k].setBounds(-400, 0, 0, 0);
	        		triesPanel[k].setBounds(-400, 0, 0, 0);
		    }
	    }

	    
	    /**
	     * Reloads the arrays from the file and draws one row per addition case 1..3, each 60
	     * reference pixels below the last: the yellow case panel with its two-line caption, a
	     * "successes / tries" text and a 350-wide bar. The bar background turns red once any try
	     * failed, and the green successPanel covers successes/tries of it, e.g. 3 of 4 covers
	     * three quarters; with no tries only the yellow background shows.
	     */
	    public void displayHistory(){  //THE some results
	    	for(int i=1;i<7;i++){
		    	tries[i]=0;
		    	successes[i]=0;
	    	}
	        readhistory();
	        //---------------------
	        // view old history from file
	        //---------------------
		    findtheposition(790,60,150,30);
		    explainPanel.setBounds(xpos, ypos, xwidth, yheight);
		    explainLabel.setBounds(xpos, ypos, xwidth, yheight);
		    int heightbetweencasePanels=(int)(60*ypixel);
		    int fontsizeofsuccesstries=(int)(28*xpixel); // font size for texts of cases
		    for(int i=1;i<4;i++){
   		   
                findtheposition(690,100,80,50);
		        casePanel[i].setBounds(xpos, ypos+(i-1)*heightbetweencasePanels, xwidth, yheight);
		        findtheposition(690,105,80,20);
		        caseLabel[i][1].setBounds(xpos, ypos+(i-1)*heightbetweencasePanels, xwidth, yheight);
		        caseLabel[i][2].setBounds(xpos, ypos+(i-1)*heightbetweencasePanels + (int)(20*ypixel), xwidth, yheight);
		        findtheposition(790,104,150,40);
                numsuccessPanel[i].setBounds(xpos, ypos+(i-1)*heightbetweencasePanels, xwidth, yheight);
                String sro=Integer.toString(successes[i]);
                String tro=Integer.toString(tries[i]);
	            numsuccessLabel[i].setFont(new Font("Serif",Font.BOLD,fontsizeofsuccesstries));
	            sro=sro+" / "+tro+ " ";
		        numsuccessLabel[i].setText(sro);
	            numsuccessLabel[i].setBounds(xpos, ypos+(i-1)*heightbetweencasePanels, xwidth, yheight);
		        findtheposition(960,104,350,40);
                triesPanel[i].setBounds(xpos, ypos+(i-1)*heightbetweencasePanels, xwidth, yheight);
                // The green bar is hidden first, so a case with no tries shows no bar from an
                // earlier draw.
                successPanel[i].setBounds(-1000, 0, 0, 0);
	            triesPanel[i].setBackground(Color.yellow);
		    	if(tries[i]>0){
		    	float su=successes[i], tr=tries[i];
	    		if(tr>su){triesPanel[i].setBackground(Color.red);};
		    	// xwidth is overwritten in place; the next findtheposition call sets it again for
		    	// the following row.
		    	xwidth=(int)((su/tr)*xwidth);
                successPanel[i].setBounds(xpos, ypos+(i-1)*heightbetweencasePanels, xwidth, yheight);
		    	}
		    }
	        
	    }
	    
	    public void readhistory(){
			history.readhistoryfile();
	    	}

	    
	    
	    
	    
	    
	    // BEGIN of ADDITION
	    
	    public void initialisemethod(){  
			// Empties every answer position and hides every cell a strategy may have placed, so
			// each strategy thread starts from a blank board; the operands and the sum row stay in
			// place, though the typed answer text is cleared.
			for(int i=1;i<16;i++){
				alldigits[i]=0;}
			for(int i=1;i<16;i++){
				thedigit[i][1]=-1;thedigit[i][2]=-1;iswrong[i]=false;
				stofposition[i]="";}
			//erase all previous labes numbers
		    textmon1lastLabel.setText("");textmon2lastLabel.setText("");textdec1lastLabel.setText("");textdec2lastLabel.setText("");
		    textanswerOfAddLabel.setText("");textdecOfAddLabel.setText("");textmonOfAddLabel.setText("");textUpdecLabel.setText("");textUpmonLabel.setText("");
		    
		    lineLabel.setBounds(-1000, 0, 0, 0);
		    monadesLabel.setBounds(-1000, 0, 0, 0);decadesLabel.setBounds(-1000, 0, 0, 0);
		    monOfAddLabel.setBounds(-1000, 0, 0, 0); textmonOfAddLabel.setBounds(-1000, 0, 0, 0);
		    decOfAddLabel.setBounds(-1000, 0, 0, 0); textdecOfAddLabel.setBounds(-1000, 0, 0, 0);
		    UpmonLabel.setBounds(-1000, 0, 0, 0); textUpmonLabel.setBounds(-1000, 0, 0, 0);
		    UpdecLabel.setBounds(-1000, 0, 0, 0); textUpdecLabel.setBounds(-1000, 0, 0, 0);
		    mon1lastLabel.setBounds(-1000, 0, 0, 0); dec1lastLabel.setBounds(-1000, 0, 0, 0);
		    mon2lastLabel.setBounds(-1000, 0, 0, 0); dec2lastLabel.setBounds(-1000, 0, 0, 0);
		    
		    textmon1lastLabel.setBounds(-1000, 0, 0, 0); textdec1lastLabel.setBounds(-1000, 0, 0, 0);
		    textmon2lastLabel.setBounds(-1000, 0, 0, 0); textdec2lastLabel.setBounds(-1000, 0, 0, 0);
		    plus1lastLabel.setBounds(-1000, 0, 0, 0);plus2lastLabel.setBounds(-1000, 0, 0, 0);plus3lastLabel.setBounds(-1000, 0, 0, 0);
		    arc1Label.setBounds(-1000, 0, 0, 0); arc2Label.setBounds(-1000, 0, 0, 0);arc3Label.setBounds(-1000, 0, 0, 0);
		    monOfAddLabel.setBounds(-1000, 0, 0, 0); textmonOfAddLabel.setBounds(-1000, 0, 0, 0);
		    decOfAddLabel.setBounds(-1000, 0, 0, 0); textdecOfAddLabel.setBounds(-1000, 0, 0, 0);
		    UpmonLabel.setBounds(-1000, 0, 0, 0); textUpmonLabel.setBounds(-1000, 0, 0, 0);
		    UpdecLabel.setBounds(-1000, 0, 0, 0); textUpdecLabel.setBounds(-1000, 0, 0, 0);
	    }
	    
	    
	    
	    /**
	     * Ends an exercise after a correct answer: hides the sum row and every strategy cell, and
	     * re-enables play and home so the next exercise can be started.
	     */
	    public void clearScreenOfplay1(){
		    additionPanel.setBounds(-1000, 0, 0, 0);
		    num1OfAddLabel.setBounds(-1000, 0, 0, 0);num2OfAddLabel.setBounds(-1000, 0, 0, 0);
		    textnum1OfAddLabel.setBounds(-1000, 0, 0, 0);textnum2OfAddLabel.setBounds(-1000, 0, 0, 0);
		    plusOfAddLabel.setBounds(-1000, 0, 0, 0); equalOfAddLabel.setBounds(-1000, 0, 0, 0); 
		    answerOfAddLabel.setBounds(-1000, 0, 0, 0);
		    textanswerOfAddLabel.setBounds(-1000, 0, 0, 0);  
		    initialisemethod();
			playb.setEnabled(true);homeb.setEnabled(true);		    
			givenanswerLabel.setBounds(-1000, 0, 0, 0);
			textgivenanswerLabel.setBounds(-1000, 0, 0, 0);
	    }
	    
	    /**
	     * Repaints the cells of the active strategy after a click: red where iswrong is set, white
	     * where nothing is written, and green where something is written; the clicked cell is
	     * painted green afterwards as the selection. For thepro 2 it acts only when the target is
	     * 1, 12 or 13, and the answer cell is only ever red or white here.
	     */
	    public void changeallLabelscolor(){  // to change the colors off all Labels, according to given answers for all steps
	    	if(thepro==2 & (postowrite==1 || postowrite==12 || postowrite==13)){
	    		if(iswrong[1]){answerOfAddLabel.setIcon(numberRIcon);} else{answerOfAddLabel.setIcon(numberWIcon);}
	    		if(stofposition[12]==""){decOfAddLabel.setIcon(numberWIcon);} else{decOfAddLabel.setIcon(numberGIcon);}
	    		if(theoperation==2){
	    		    if(stofposition[13]==""){monOfAddLabel.setIcon(numberWIcon);} else{monOfAddLabel.setIcon(numberGIcon);}
	    	    }
		    }
	    	if(thepro==3){
	    	    if(iswrong[1]){answerOfAddLabel.setIcon(numberRIcon);} else{answerOfAddLabel.setIcon(numberWIcon);};	
	            if(iswrong[2]){dec1lastLabel.setIcon(numberRIcon);} else if(stofposition[2]==""){dec1lastLabel.setIcon(numberWIcon);}
	            else{dec1lastLabel.setIcon(numberGIcon);}
	            if(iswrong[3]){mon1lastLabel.setIcon(numberRIcon);} else if(stofposition[3]==""){mon1lastLabel.setIcon(numberWIcon);}
	            else{mon1lastLabel.setIcon(numberGIcon);}
	            if(iswrong[4]){dec2lastLabel.setIcon(numberRIcon);} else if(stofposition[4]==""){dec2lastLabel.setIcon(numberWIcon);}
	            else{dec2lastLabel.setIcon(numberGIcon);}
	            if(stofposition[5]==""){mon2lastLabel.setIcon(numberWIcon);} else{mon2lastLabel.setIcon(numberGIcon);}
	            if(iswrong[6]){decOfAddLabel.setIcon(numberRIcon);} else if(stofposition[6]==""){decOfAddLabel.setIcon(numberWIcon);}
				else{decOfAddLabel.setIcon(numberGIcon);}
				if(iswrong[7]){monOfAddLabel.setIcon(numberRIcon);}else if(stofposition[7]==""){monOfAddLabel.setIcon(numberWIcon);}
				else{monOfAddLabel.setIcon(numberGIcon);}
	    	}
	    	if(thepro==4){
	    		if(iswrong[1]){answerOfAddLabel.setIcon(numberRIcon);} else{answerOfAddLabel.setIcon(numberWIcon);};	
	    		    if(stofposition[12]==""){decOfAddLabel.setIcon(numberWIcon);} else{decOfAddLabel.setIcon(numberGIcon);}
	    		    if(stofposition[13]==""){monOfAddLabel.setIcon(numberWIcon);} else{monOfAddLabel.setIcon(numberGIcon);}
	    			if(stofposition[14]==""){UpdecLabel.setIcon(numberWIcon);} else{UpdecLabel.setIcon(numberGIcon);}
	            if(iswrong[15]){UpmonLabel.setIcon(numberRIcon);} else if(stofposition[15]==""){UpmonLabel.setIcon(numberWIcon);}
	            else{UpmonLabel.setIcon(numberGIcon);}
	    	}
	    }
	    
	    //*****************************************************************************************************
	    //
	    //   Mouse events for addition
	    //
	    //*****************************************************************************************************
	    class theMouseListener extends MouseInputAdapter{
        public theMouseListener() { 
        }
	    
        /**
         * Handles clicks on the tick labels, the number cells and the sound circles. Clicking a
         * number cell selects it as the typing target (postowrite), enables the digit buttons,
         * deletes its last digit, repaints the other cells and paints it green. Which cells
         * respond, and which position they map to, depends on thepro, since the column layouts
         * reuse the same cells as positions 8..15.
         */
        public void mouseClicked(MouseEvent e){
  		    // sellectedoperation works as a two-bit mask: the addition tick adds or removes 1 and
  		    // the subtraction tick 2, e.g. 0, 1, 3, 2; play is disabled only when the mask returns
  		    // to 0.
  		    if(e.getSource()==acceptaddLabel){
  			if(sellectedoperation==0 || sellectedoperation ==2){acceptaddLabel.setIcon(acceptIcon);sellectedoperation=sellectedoperation +1;playb.setEnabled(true);}
  			else{acceptaddLabel.setIcon(notacceptIcon);sellectedoperation=sellectedoperation -1;if(sellectedoperation==0){playb.setEnabled(false);}};
  		    }
 		    if(e.getSource()==acceptminusLabel){
  			if(sellectedoperation==0 || sellectedoperation ==1){acceptminusLabel.setIcon(acceptIcon);sellectedoperation=sellectedoperation +2; playb.setEnabled(true);}
  			else{acceptminusLabel.setIcon(notacceptIcon);sellectedoperation=sellectedoperation -2;if(sellectedoperation==0){playb.setEnabled(false);}};
  		    }
  		    
  	    	// Selecting the answer cell enables enter; the cell clicks in the write and column
  	    	// strategies disable it.
  	    	if (!wait && e.getSource()==answerOfAddLabel){ //default
	   	    			buttonsenabled();
	   	    			button[10].setEnabled(true);
	   	    			postowrite=1;
	   	    			deletedigit();    // delete last digit
	   	    			changeallLabelscolor();
	   	    			answerOfAddLabel.setIcon(numberGIcon);}
  	    	if (!wait && e.getSource()==dec1lastLabel  & thepro==3){
	   	    			postowrite=2;buttonsenabled();
	   	    			deletedigit();    // delete last digit
	   	    			changeallLabelscolor();
	   	    			if(thepro!=1){button[10].setEnabled(false);}
	   	    			dec1lastLabel.setIcon(numberGIcon);}
  	 	    // Write strategy 1 needs one digit for the addition units (7 of 27) and two for
  	 	    // subtraction (12 of 52 after borrowing); in the column write variant (thepro 4) the
  	 	    // click only records position 9.
  	 	    if(!wait && e.getSource()==mon1lastLabel){
  	 	    	if(thepro==3){	
	   	    			postowrite=3;	buttonsenabled();
	     	    	    if(theoperation==1){digitsofcase[3]= 1;}
	   	    			    else{digitsofcase[3]=2;}
	   	    			deletedigit();    // delete last digit
	   	    			changeallLabelscolor();
	   	    			mon1lastLabel.setIcon(numberGIcon);
	   	    			button[10].setEnabled(false);}
  	 	    	if(thepro==4){postowrite=9;}}
  	 	    if(!wait && e.getSource()==dec2lastLabel){
  	 	    	if(thepro==3){	
	   	    			postowrite=4;	buttonsenabled();
	   	    			deletedigit();    // delete last digit
	   	    			changeallLabelscolor();
	   	    			button[10].setEnabled(false);
	   	    			dec2lastLabel.setIcon(numberGIcon);}
  	 	    	if(thepro==4){postowrite=10;}}
  	 	    if(!wait && e.getSource()==mon2lastLabel){
  	 	    	if(thepro==3){	
	   	    			postowrite=5; 	buttonsenabled();
	   	    			deletedigit();    // delete last digit
	   	    			changeallLabelscolor();
	   	    			button[10].setEnabled(false);
	   	    			mon2lastLabel.setIcon(numberGIcon);}
  	 	    	if(thepro==4){postowrite=11;}}
  	 	    if(!wait && e.getSource()==decOfAddLabel){
	   	    			// decOfAdd is position 6 with two digits in write strategy 1 (e.g. 30) and
	   	    			// position 12 with one digit in the column strategies (e.g. 4).
	   	    			digitsofcase[6]=1;buttonsenabled();
  	 	    	        if(thepro==3){	
  		 	    		    postowrite=6;       digitsofcase[6]=2;
  		 	    		}
  	 	                if(thepro==2|thepro==4){	
  		 	    		    postowrite=12;
  		 	    		}
	   	    			deletedigit();    // delete last digit
	   	    			changeallLabelscolor();
	   	    			if(thepro!=1){button[10].setEnabled(false);}
	   	    			decOfAddLabel.setIcon(numberGIcon);}
  	 	    if(!wait && e.getSource()==monOfAddLabel){
  	 	    	    // monOfAdd is position 7 in write strategy 1 (two digits for a sum such as 12)
  	 	    	    // and position 13 in a teacher-2 subtraction or in write strategy 2. A
  	 	    	    // teacher-2 addition and teacher 1 already show the units result, so there the
  	 	    	    // click changes nothing else.
  	 	    	    digitsofcase[7]=1;
  	 	    	if(thepro==3){	
  		 	    		    postowrite=7;buttonsenabled();
  		 	    		    if(theoperation==1){digitsofcase[7]=2;}}
  	 	    	if( thepro==2 & theoperation==2 |thepro==4){
	   	    			    postowrite=13;}//since the result = monade
  	 	    	if(thepro==2 & theoperation==1 | thepro==1){}
  	 	    	else{
	   	    			    deletedigit();    // delete last digit
	   	    	            buttonsenabled();
	   	    			    changeallLabelscolor();
                            button[10].setEnabled(false);
	   	    	            monOfAddLabel.setIcon(numberGIcon);}}
  	 	    // The upper cells respond only when thepro is above 2, as position 14 (one digit) and
  	 	    // position 15 (two digits).
  	 	    if(!wait && e.getSource()==UpdecLabel & thepro>2){
	 	    	postowrite=14;buttonsenabled();
	    		    deletedigit();    // delete last digit
	    			changeallLabelscolor();
	    			button[10].setEnabled(false);
	    			UpdecLabel.setIcon(numberGIcon);}
  	 	 	if(!wait && e.getSource()==UpmonLabel & thepro>2){
	 	    	postowrite=15;buttonsenabled();
	    		    deletedigit();    // delete last digit
	    			changeallLabelscolor();
	    			button[10].setEnabled(false);
	    			UpmonLabel.setIcon(numberGIcon);}
  	 	 	// The circles act as a two-way switch for withsound, which every thread reads before
  	 	 	// it plays a clip.
  	 	 	if(e.getSource()==circle1Label){circle1Label.setIcon(circledotIcon);circle2Label.setIcon(circleWIcon);withsound=true;}
  	 	 	if(e.getSource()==circle2Label){circle1Label.setIcon(circleWIcon);circle2Label.setIcon(circledotIcon);withsound=false;}
          
        }
	    
        
        
    	public void mousePressed(MouseEvent e){
  	    }
    	
    	public void mouseReleased(MouseEvent e){
  	    }
   	
    	public void mouseEntered(MouseEvent e){
  	    }
  	
    	public void mouseExited(MouseEvent e){
  	    }
  	    
	    }  //end theMouseListener()
 	    

	    
	    //*****************************************************************************************************
	    //
	    //   External Classes for Animation or for strategies (called by "new Thread()" )
	    //
	    //*****************************************************************************************************

	    class writeaddition implements Runnable { //Plot the sums
			
        /**
         * Draws a new exercise step by step with short pauses: the digit buttons in a row (x from
         * 350 in steps of 59 reference pixels, so enter sits at 940), the answer strip, then
         * "number1 op number2 = [ ]" with + or - from theoperation. The spoken introduction plays
         * only on the first exercise and only with sound on. Finally it enables the helps and
         * digits and clears wait, which lets ending and the click handlers go ahead.
         */
        public void run(){
        	
			int firstbuttonsx=(int)(350*xpixel);int ybuttons=(int)(630*ypixel);
			int xwidthbuttons=(int)(54*xpixel);int yheightbuttons=(int)(40*ypixel);
			int xditi=(int)(59*xpixel);
			try{
				for(int j=0;j<11;j++){
                    button[j].setBounds(firstbuttonsx+ j*xditi, ybuttons-(int)(15*ypixel),xwidthbuttons, yheightbuttons);}
				buttonsnotenabled();
		        findtheposition(338,605,670,60);
		        answersPanelLabel.setBounds(xpos, ypos, xwidth, yheight);
		        findtheposition(330,103,430,70);
		        additionPanel.setBounds(xpos, ypos, xwidth, yheight);
		        Thread.sleep(500);
		        findtheposition(350,113,70,50);
		        num1OfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		        textnum1OfAddLabel.setText(Integer.toString(number1ofOp));
		        textnum1OfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		        Thread.sleep(100);
		        findtheposition(440,118,45,38);
				plusOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
				if(theoperation==1){plusOfAddLabel.setIcon(plusIcon);}
				else{plusOfAddLabel.setIcon(minusIcon);}
		        Thread.sleep(100);
		        findtheposition(505,113,70,50);
		        num2OfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		        textnum2OfAddLabel.setText(Integer.toString(number2ofOp));
		        textnum2OfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		        Thread.sleep(100);
		        findtheposition(595,118,45,38);
		        equalOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		        Thread.sleep(100);
		        findtheposition(665,113,70,50);
		        answerOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		        textanswerOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		        answerOfAddLabel.setIcon(numberGIcon);
		        textanswerOfAddLabel.setText("");
		        Thread.sleep(100);
				findtheposition(140,480,50,40);
	    		   instructions1b.setBounds(xpos, ypos, xwidth, yheight);				 
				findtheposition(290,480,50,40);
	    		   instructions2b.setBounds(xpos, ypos, xwidth, yheight);				 
    		    findtheposition(1020,480,50,40);
	    		   instructions3b.setBounds(xpos, ypos, xwidth, yheight);				 
				findtheposition(1170,480,50,40);
	    		   instructions4b.setBounds(xpos, ypos, xwidth, yheight);				 
		        if(withsound & firsttime){Sound.play("Files/Sounds/writeanswerorbuttons.wav");Thread.sleep(4000);};
		        firsttime=false;   
		        instructions1b.setEnabled(true);
				instructions2b.setEnabled(true);
				instructions3b.setEnabled(true);
				instructions4b.setEnabled(true);
				teacherb.setEnabled(true);
				teacher2b.setEnabled(true);
		        towriteb.setEnabled(true);
		        towrite2b.setEnabled(true);
		        buttonsenabled();
		        wait=false;
			} catch(Exception e){}
		 }   //end of run of writeaddtion
	    }  //end of class writeaddtion implements Runnable 
	    



	    class ending implements Runnable { // execute the method after the student write the results
	        
        /**
         * Scores the answer typed at position 1. A correct answer without help counts one try and
         * one success in all three cases of its operation (1..3 or 4..6) and plays bravo; with
         * help it plays only the correct clip and counts nothing. A wrong answer counts a try even
         * after help, turns the answer red and can still credit the tens or units case. The
         * history file is rewritten in every case.
         */
        public void run(){
   		  
        	try{ 
        		    // Spins until any drawing or speaking thread has cleared wait, so the result
        		    // is not processed in the middle of an animation.
        		    while(wait){}
	        	if(theAnswer==theRezult) {
	        	if(!hastakenhelp){if(theoperation==1){tries[1]=tries[1]+1;
	        					  successes[1]=successes[1]+1;
	        					  successes[2]=successes[2]+1;
	        					  successes[3]=successes[3]+1;}
	        					  else{tries[4]=tries[4]+1;
				                       successes[4]=successes[4]+1;
				                       successes[5]=successes[5]+1;
				                       successes[6]=successes[6]+1;}
	        	             Sound.play("Files/Sounds/bravo.wav");
	        	}
	        	else{ Sound.play("Files/Sounds/correct.wav");}
	               teacherb.setEnabled(false); teacher2b.setEnabled(false);towriteb.setEnabled(false);towrite2b.setEnabled(false);instructions1b.setEnabled(false);instructions2b.setEnabled(false);instructions3b.setEnabled(false);
	               instructions4b.setEnabled(false);instructions5b.setEnabled(false);
	               buttonsnotenabled();
	        	   						// Leaves the correct answer visible for 1.5 s before the
	        	   						// board is cleared.
	        	   						Thread.sleep(1500);
	        	                        clearScreenOfplay1();
	        	    }
	        	if(theAnswer!=theRezult){
	        	if(theoperation==1){tries[1]=tries[1]+1;}	
	        	else{tries[4]=tries[4]+1;}
                answerOfAddLabel.setIcon(numberRIcon);
        	  // Partial credit for an addition: a typed tens digit equal to the column tens plus
        	  // the carry, and a typed units digit equal to the column sum minus 10. E.g. 27+15=42
        	  // answered 32: tens 3 is not 4, units 2 equals 12-10, so only case 3 gains.
        	  if(theoperation==1){	
	        	  if(thedigit[postowrite][1]==theDecRezult+1){successes[2]=successes[2]+1;}
	        	  if(thedigit[postowrite][2]==theMonRezult-10){successes[3]=successes[3]+1;}
        	  }
	        	// Same for subtraction: tens equal to the column tens minus the borrow, units
	        	// equal to theMonRezult. E.g. 52-17=35 answered 45 gains only units case 6. A
	        	// one-digit true result also credits case 6 when only one digit was typed.
	        	if(theoperation==2){	
		        	  if(thedigit[postowrite][1]==theDecRezult-1){successes[5]=successes[5]+1;}
		        	  if(thedigit[postowrite][2]==theMonRezult){successes[6]=successes[6]+1;}
		        	  if(theRezult<10 & thedigit[postowrite][2]==-1){successes[6]=successes[6]+1;}
	        	}}
	        	Dealwritehistoryfile();
        	} catch(Exception e){}
         }  //end of run of ending
	    }  //end of class ending implements Runnable 


	    
	    class teacher1method implements Runnable{  // teacher strategy 1: tens and units written separately
	        
        /**
         * Demonstrates strategy 1 by splitting each operand into tens and units and combining like
         * parts: for 27+15 it shows 20 + 7 and 10 + 5, then 20 + 10 = 30 above and 7 + 5 = 12
         * below; for 52-17 the first operand becomes 40 + 12, then 40 - 10 = 30 and 12 - 7 = 5.
         * The final answer is left to the pupil. With sound each value is spoken from a clip named
         * N plus the value, with fixed sleeps timed to each clip.
         */
        public void run(){
           initialisemethod();
           try{
	           instructions1b.setEnabled(false); instructions2b.setEnabled(false);instructions3b.setEnabled(false);instructions4b.setEnabled(false);
	           teacherb.setEnabled(false); teacher2b.setEnabled(false);  towriteb.setEnabled(false);towrite2b.setEnabled(false);
	           buttonsnotenabled();
	           instructions5b.setEnabled(false);
	           String dec1st;
	           String mon1st;
               // The expanded values of the first operand: 7 and 20 for 27, or 12 and 40 for 52
               // once a ten is lent to the units.
               if(theoperation==1){ mon1st=Integer.toString(monades1ofOp);
                                    dec1st=Integer.toString(10*decades1ofOp);}
               else{ mon1st=Integer.toString(10+monades1ofOp); // a ten is borrowed for the units
			   dec1st=Integer.toString(10*(decades1ofOp-1));}
               if(withsound){
		    	       Sound.play("Files/Sounds/grafoumeto.wav");Thread.sleep(800);
                        // A number above 20 that is not a whole ten is spoken as its tens clip
                        // then its units clip, e.g. 27 as N20 then N7; one of 20 or below, or a
                        // whole ten, uses a single clip, e.g. N15 or N50.
                        if(number1ofOp>20 & number1ofOp% 10!=0){
              	              String a=Integer.toString(10*decades1ofOp);
		    		          Sound.play("Files/Sounds/N" + a + ".wav");Thread.sleep(700);
			    	          a=Integer.toString(monades1ofOp);
			    	          Sound.play("Files/Sounds/N" + a + ".wav");Thread.sleep(700);};
		    		   if(number1ofOp<=20 | number1ofOp% 10==0) {
		    			   String a=Integer.toString(number1ofOp);
			    	       Sound.play("Files/Sounds/N" + a + ".wav");Thread.sleep(1000);
		    		   }
		    		   Sound.play("Files/Sounds/san.wav");Thread.sleep(400);
	    		       String b=dec1st;
			    	   Sound.play("Files/Sounds/N" + b + ".wav");Thread.sleep(800);
	    		       Sound.play("Files/Sounds/ke.wav");Thread.sleep(400);
	    		       b=mon1st;
			    	   Sound.play("Files/Sounds/N" + b + ".wav");Thread.sleep(800);
               }
               findtheposition(275,250,70,50);
	      	   dec1lastLabel.setIcon(numberGIcon);
		       dec1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
	           textdec1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
	           textanswerOfAddLabel.setText("");
	           textdec1lastLabel.setText(dec1st);
		       Thread.sleep(100);
               findtheposition(365,255,45,38);
		       plus1lastLabel.setIcon(plusIcon);
		       plus1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		       Thread.sleep(100);
               findtheposition(430,250,70,50);
	      	   mon1lastLabel.setIcon(numberGIcon);
		       mon1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
	           textmon1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
	           textmon1lastLabel.setText(mon1st);
		       Thread.sleep(1000);
               findtheposition(520,255,45,38);
               if(theoperation==1){plus2lastLabel.setIcon(plusIcon);plus3lastLabel.setIcon(plusIcon);}
               else{plus2lastLabel.setIcon(minusIcon);plus3lastLabel.setIcon(minusIcon);}
		       plus2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		       // The second operand is expanded without borrowing, e.g. 17 gives 10 and 7.
		       String dec2nd=Integer.toString(10*decades2ofOp);
		       String mon2nd=Integer.toString(monades2ofOp);
               if(withsound){
		    	       Sound.play("Files/Sounds/grafoumeto.wav");Thread.sleep(800);
                        if(number2ofOp>20 & number2ofOp% 10!=0){
              	              String a=Integer.toString(10*decades2ofOp);
		    		          Sound.play("Files/Sounds/N" + a + ".wav");Thread.sleep(700);
			    	          a=Integer.toString(monades2ofOp);
			    	          Sound.play("Files/Sounds/N" + a + ".wav");Thread.sleep(700);};
		    		   if(number2ofOp<=20 | number2ofOp% 10==0) {
		    			   String a=Integer.toString(number2ofOp);
			    	       Sound.play("Files/Sounds/N" + a + ".wav");Thread.sleep(1000);
		    		   }
		    		   Sound.play("Files/Sounds/san.wav");Thread.sleep(400);
	    		       String b=dec2nd;
			    	   Sound.play("Files/Sounds/N" + b + ".wav");Thread.sleep(800);
	    		       Sound.play("Files/Sounds/ke.wav");Thread.sleep(400);
	    		       b=mon2nd;
			    	   Sound.play("Files/Sounds/N" + b + ".wav");Thread.sleep(800);
               }
               findtheposition(585,250,70,50);
	      	   dec2lastLabel.setIcon(numberGIcon);
		       dec2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
	           textdec2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
	           String sd=Integer.toString(10*decades2ofOp);
	           textdec2lastLabel.setText(sd);
		       Thread.sleep(100);
               findtheposition(675,255,45,38);
		       plus3lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		       Thread.sleep(100);
               findtheposition(740,250,70,50);
	      	   mon2lastLabel.setIcon(numberGIcon);
		       mon2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
	           textmon2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
	           sd=Integer.toString(monades2ofOp);
	           textmon2lastLabel.setText(sd);
		       Thread.sleep(100);
	           // The upper arc joins the two tens and the lower arc the two units; their combined
	           // values go to decOfAdd above and to monOfAdd below.
	           arc1Label.setIcon(arcA1Icon);arc2Label.setIcon(arcA2Icon);
               findtheposition(310,200,310,50);
		       arc1Label.setBounds(xpos, ypos, xwidth, yheight);
		       String equal="Files/Sounds/equal.wav";
		       String son = "Files/Sounds/and.wav";
		       String dec1res;
		       String decres;
		       // decres is the tens combination: 10*(2+1) = 30 for 27+15, or 10*(4-1) = 30 for
		       // 52-17 since theDecRezult is 4 there.
		       if(theoperation==1){dec1res=Integer.toString(10*decades1ofOp);son = "Files/Sounds/and.wav";
		                           decres=Integer.toString(10*theDecRezult);}
		       else               {dec1res=Integer.toString(10*(decades1ofOp-1));son = "Files/Sounds/minus.wav";
		                           decres=Integer.toString(10*(theDecRezult-1));}
		       if(withsound){     Sound.play("Files/Sounds/N" +dec1res + ".wav");
		                          Thread.sleep(800);
		                          Sound.play(son);
		                          Thread.sleep(1000); 
		                          String mo2nd=Integer.toString(10*decades2ofOp);
		                          Sound.play("Files/Sounds/N" +mo2nd + ".wav");
		                          Thread.sleep(800);
		                          Sound.play(equal);
		                          Thread.sleep(1000); 
		                          Sound.play("Files/Sounds/N" +decres + ".wav");
		                          Thread.sleep(800);
		       }
               findtheposition(430,180,70,50);
	      	   decOfAddLabel.setIcon(numberGIcon);
		       decOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
	           textdecOfAddLabel.setText(decres);
	           textdecOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		       Thread.sleep(1000);
               findtheposition(460,300,310,50);
		       arc2Label.setBounds(xpos, ypos, xwidth, yheight);
               findtheposition(585,320,70,50);
		       String mres;
		       if(theoperation==1){mres=Integer.toString(monades1ofOp);son = "Files/Sounds/and.wav";}
		       else              {mres=Integer.toString(10+monades1ofOp);son = "Files/Sounds/minus.wav";}// add , the monades only
		       if(withsound){     Sound.play("Files/Sounds/N" +mres + ".wav");
		                          Thread.sleep(800);
		                          Sound.play(son);
		                          Thread.sleep(400); 
		                          String mo2nd=Integer.toString(monades2ofOp);
		                          Sound.play("Files/Sounds/N" +mo2nd + ".wav");
		                          Thread.sleep(800);
		                          Sound.play(equal);
		                          Thread.sleep(1000); 
		                          String mresT=Integer.toString(theMonRezult);
		                          Sound.play("Files/Sounds/N" +mresT + ".wav");
		                          Thread.sleep(800);
		       }
               // The units result as computed: 12 for 27+15 or 5 for 52-17.
               String mresT=Integer.toString(theMonRezult);
	      	   monOfAddLabel.setIcon(numberGIcon);
		       monOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
	           textmonOfAddLabel.setText(mresT);
	           textmonOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
	      	   answerOfAddLabel.setIcon(numberGIcon);
	           teacheracted=true;
	      	   // Helps and digits come back, and wait is cleared, only after the last clip;
	      	   // postowrite is still 1, so the next digits go into the answer.
	      	   if(withsound){Thread.sleep(1000); Sound.play("Files/ISounds/addnumbers.wav");Thread.sleep(3500);}
		       wait=false;
               instructions1b.setEnabled(true);instructions2b.setEnabled(true);instructions3b.setEnabled(true);instructions4b.setEnabled(true);
               teacherb.setEnabled(true); teacher2b.setEnabled(true);  towriteb.setEnabled(true);towrite2b.setEnabled(true);
               buttonsenabled();
              } catch(Exception e){}
      }  //end of run of teacher
	    }  //end of class teacher implements Runnable 

	    class teacher2method implements Runnable{  // teacher strategy 2: tens and units in columns
		        
	        /**
	         * Demonstrates strategy 2 in columns: powers over the tens and units columns, the
	         * operand digits in two rows, a bar and an empty result row. For an addition it writes
	         * the units sum at the upper right (12 for 27+15), its units 2 in the result row and a
	         * carried 1 above the tens, leaving only the tens result. For a subtraction it strikes
	         * out the first operand's digits and writes the borrowed values above them, 4 tens and
	         * 12 units for 52, leaving both result digits.
	         */
	        public void run(){
	           initialisemethod();
	           try{
	        	   buttonsnotenabled();
	        	   towrite=true;
    	           instructions1b.setEnabled(false); instructions2b.setEnabled(false);instructions3b.setEnabled(false);instructions4b.setEnabled(false);
		           teacherb.setEnabled(false); teacher2b.setEnabled(false);  towriteb.setEnabled(false);towrite2b.setEnabled(false);
    		           instructions5b.setEnabled(false);
		    	   // Icons visual
		    	   if(theoperation==1){plus1lastLabel.setIcon(plusIcon);}
		    	   else{plus1lastLabel.setIcon(minusIcon);}; // operation above columns
                   findtheposition(870,95,70,15);
                   decadesLabel.setBounds(xpos, ypos, xwidth, yheight);     // power "10" above decades
                   findtheposition(960,95,70,15);
                   monadesLabel.setBounds(xpos, ypos, xwidth, yheight);  // power "1" above monades
                   findtheposition(870,120,70,50);
                   UpdecLabel.setIcon(numberGIcon);
		           UpdecLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textUpdecLabel.setBounds(xpos, ypos, xwidth, yheight);
		    	   // Only a subtraction gets the upper units cell here; for an addition the units
		    	   // sum goes to a separate cell to the right of the columns.
		    	   if(theoperation==2){ //case of casual subtraction (with 2 alternatives)
		    		   findtheposition(960,120,70,50);
                       UpmonLabel.setIcon(numberGIcon);
		               UpmonLabel.setBounds(xpos, ypos, xwidth, yheight);
			      	   }
		    	   findtheposition(870,180,70,50);
                   dec1lastLabel.setIcon(numberGIcon);    // decades
		           dec1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textdec1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           String scase=Integer.toString(decades1ofOp);
		           textdec1lastLabel.setText(scase);
		           findtheposition(780,250,45,38);
      		       plus1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           findtheposition(960,180,70,50);
	               mon1lastLabel.setIcon(numberGIcon);    // monades
		           mon1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textmon1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           scase=Integer.toString(monades1ofOp);
		           textmon1lastLabel.setText(scase);
		           findtheposition(870,240,70,50);
	               dec2lastLabel.setIcon(numberGIcon);    // decades
		           dec2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textdec2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           scase=Integer.toString(decades2ofOp);
		           textdec2lastLabel.setText(scase);
		           findtheposition(960,240,70,50);
	               mon2lastLabel.setIcon(numberGIcon);
		           mon2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textmon2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           scase=Integer.toString(monades2ofOp);
		           textmon2lastLabel.setText(scase);
		    	   findtheposition(850,295,200,10);
		           lineLabel.setBounds(xpos, ypos, xwidth, yheight);
		           findtheposition(870,308,70,50);
	               decOfAddLabel.setIcon(numberWIcon);
		           decOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textdecOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		           findtheposition(960,308,70,50);
	               monOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textmonOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textanswerOfAddLabel.setText("");
	               answerOfAddLabel.setIcon(numberWIcon);
      		   Thread.sleep(1200);
	           if(theoperation==1){
	        	  monOfAddLabel.setIcon(numberGIcon);
                  arc1Label.setIcon(arcB1Icon);
                  findtheposition(1035,205,30,60);
		          arc1Label.setBounds(xpos, ypos, xwidth, yheight);
                  findtheposition(1075,210,70,50);
			      UpmonLabel.setIcon(numberGIcon);
			      UpmonLabel.setBounds(xpos, ypos, xwidth, yheight);
			      textUpmonLabel.setBounds(xpos, ypos, xwidth, yheight);
			      if(withsound){Sound.play("Files/ISounds/prosthmonbrisk.wav");Thread.sleep(2200);}
			      String num1st=Integer.toString(theMonRezult);
			      textUpmonLabel.setText(num1st);
			      if(withsound){Sound.play("Files/Sounds/N" + num1st + ".wav");Thread.sleep(1500);
			                    Sound.play("Files/Sounds/grafoumeto.wav");Thread.sleep(1000);
			                    Sound.play("Files/Sounds/N" + num1st + ".wav");Thread.sleep(1200);}
                  else {Thread.sleep(1000);}
                  // The units sum is always 10..18 here because every table addition carries, so
                  // subtracting 10 leaves the units digit and the ten moves to the tens column.
                  String num2nd=Integer.toString(theMonRezult-10); // when the monades is over 10 (i.e,, 11,12...18,19)
                  if(withsound){Sound.play("Files/Sounds/san.wav");Thread.sleep(400);
                                Sound.play("Files/Sounds/N" + num2nd + ".wav");textmonOfAddLabel.setText(num2nd);Thread.sleep(800);
                                Sound.play("Files/ISounds/kemiadecada.wav");textUpdecLabel.setText("1");Thread.sleep(1000);// and one ten
                                	Sound.play("Files/ISounds/prosthesedec.wav");Thread.sleep(3800);
                  }
                  else{ Thread.sleep(1000);
                  }
		    	  // Without sound the same values appear after plain pauses.
		    	  if(!withsound){
                        textmonOfAddLabel.setText(num2nd);Thread.sleep(1000);
                        textUpdecLabel.setText("1");
					  }
		    	  findtheposition(835,140,30,60);
		    	  arc2Label.setIcon(arcB2Icon);arc2Label.setBounds(xpos, ypos, xwidth, yheight);
		    	  findtheposition(835,205,30,60);
		    	  arc3Label.setBounds(xpos, ypos, xwidth, yheight);
	           }
	           if(theoperation==2){
		    	  monOfAddLabel.setIcon(numberWIcon);
                  findtheposition(960,120,70,50);
                  textUpmonLabel.setBounds(xpos, ypos, xwidth, yheight);
                  if(withsound){
		              Sound.play("Files/ISounds/pernoumemiade.wav");Thread.sleep(2000);
		              // ten borrowed
		              scase=Integer.toString(decades1ofOp);
		              Sound.play("Files/Sounds/N" + scase + ".wav");dec1lastLabel.setIcon(numberGlineIcon);Thread.sleep(800);
		              Sound.play("Files/ISounds/ketiprosthetoume.wav");Thread.sleep(1300);
                      scase=Integer.toString(monades1ofOp);
		              Sound.play("Files/Sounds/N" + scase + ".wav");Thread.sleep(800);
		              Sound.play("Files/ISounds/keginete.wav");Thread.sleep(800);
                      scase=Integer.toString(10+monades1ofOp);
		              Sound.play("Files/Sounds/N" + scase + ".wav");mon1lastLabel.setIcon(numberGlineIcon);Thread.sleep(1500);
                      textUpmonLabel.setText(Integer.toString(monades1ofOp+10));// the units plus the borrowed ten
		              dec1lastLabel.setIcon(numberGlineIcon);Sound.play("Files/ISounds/idecadesmenoun.wav");
			            	  Thread.sleep(1400);
		              scase=Integer.toString(decades1ofOp-1);
			          Sound.play("Files/Sounds/N" + scase + ".wav");Thread.sleep(800);
		              textUpdecLabel.setText(scase);// the remaining tens
		              Thread.sleep(1500);
		              Sound.play("Files/ISounds/aferesemondec.wav");
			          Thread.sleep(4600);
                      }
                  else {
		        	  Thread.sleep(1000);
		        	  scase=Integer.toString(decades1ofOp);
			          dec1lastLabel.setIcon(numberGlineIcon);
			          Thread.sleep(1000);
			          scase=Integer.toString(decades1ofOp-1);
			          textUpdecLabel.setText(scase);
			          Thread.sleep(1000);
			          scase=Integer.toString(10+monades1ofOp);
			          mon1lastLabel.setIcon(numberGlineIcon);
			          textUpmonLabel.setText(Integer.toString(monades1ofOp+10));// the units plus the borrowed ten
                      Thread.sleep(1000);
		          }
		       mon1lastLabel.setIcon(numberGlineIcon);
		    	  findtheposition(835,140,40,130);
		    	  arc2Label.setIcon(arcC2Icon);arc2Label.setBounds(xpos, ypos, xwidth, yheight);
		    	  arc1Label.setIcon(arcC1Icon);
                  findtheposition(1035,140,40,130);
	           	  arc1Label.setBounds(xpos, ypos, xwidth, yheight);
	      	   }
	           // Teacher 2 does not re-enable the digit buttons; they come back when a cell is
	           // clicked to write in.
	           teacheracted=true;wait=false;
               instructions1b.setEnabled(true); instructions2b.setEnabled(true);instructions3b.setEnabled(true);instructions4b.setEnabled(true);instructions5b.setEnabled(true);
               teacherb.setEnabled(true); teacher2b.setEnabled(true);  towriteb.setEnabled(true);towrite2b.setEnabled(true);
	          } catch(Exception e){}
	    }  //end of run of teacher2

	    }  //end of class teacher2 implements Runnable 

	    class write1 implements Runnable{  // the pupil writes the steps of strategy 1
		        
	        /**
	         * Lays out the strategy-1 board of teacher1method with every cell white and empty, so
	         * each cell (positions 2..7) is clicked and filled by hand; the answer cell is shown
	         * white since initialisemethod has just emptied every position. Digit buttons stay
	         * disabled until a cell is clicked.
	         */
	        public void run(){
	           buttonsnotenabled();
               initialisemethod();
	           if(stofposition[1]==""){answerOfAddLabel.setIcon(numberWIcon);} 
               instructions5b.setEnabled(true);
			      try{
				      findtheposition(275,250,70,50);
			      	   dec1lastLabel.setIcon(numberWIcon);
				       dec1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
			           textdec1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
				       findtheposition(365,255,45,38);
				       plus1lastLabel.setIcon(plusIcon);
				       plus1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
				       findtheposition(430,250,70,50);
			      	   mon1lastLabel.setIcon(numberWIcon);
				       mon1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
			           textmon1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
				       findtheposition(520,255,45,38);
				       if(theoperation==1){plus2lastLabel.setIcon(plusIcon);plus3lastLabel.setIcon(plusIcon);}
				       else{plus2lastLabel.setIcon(minusIcon);plus3lastLabel.setIcon(minusIcon);}
				       plus2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
				       findtheposition(585,250,70,50);
			      	   dec2lastLabel.setIcon(numberWIcon);
				       dec2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
			           textdec2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
				       findtheposition(675,255,45,38);
				       plus3lastLabel.setBounds(xpos, ypos, xwidth, yheight);
				       findtheposition(740,250,70,50);
			      	   mon2lastLabel.setIcon(numberWIcon);
				       mon2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
			           textmon2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
			           arc1Label.setIcon(arcA1Icon);arc2Label.setIcon(arcA2Icon);
                       findtheposition(310,200,310,50);
				       arc1Label.setBounds(xpos, ypos, xwidth, yheight);
				       findtheposition(460,300,310,50);
				       arc2Label.setBounds(xpos, ypos, xwidth, yheight);
				       findtheposition(430,180,70,50);
			      	   decOfAddLabel.setIcon(numberWIcon);
				       decOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
			           textdecOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
			           findtheposition(585,320,70,50);
			           monOfAddLabel.setIcon(numberWIcon);
				       monOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
			           textmonOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
			           // all texts = ""
				       textdecOfAddLabel.setText("");
			           textmonOfAddLabel.setText("");
                       textanswerOfAddLabel.setText("");
			           teacheracted=true;
				       wait=false;
			      } catch(Exception e){}
			    }  //end of run of write1

	    }  //end of class write1

	    
	    class write2 implements Runnable{  // the pupil writes the steps of strategy 2
	        
        /**
         * Lays out the column board of teacher2method to be filled by hand: operand digits shown,
         * upper cells and result row white. For an addition the upper units cell to the right
         * waits for the units sum as position 15; for a subtraction the first operand's digits are
         * struck out and the upper cells wait for the borrowed values.
         */
        public void run(){
            initialisemethod();
            buttonsnotenabled();
            instructions5b.setEnabled(true);
		    try{
		    	   // Icons visual
		    	   if(theoperation==1){plus1lastLabel.setIcon(plusIcon);}
		    	   else{plus1lastLabel.setIcon(minusIcon);}; // operation above columns
                   findtheposition(870,95,70,15);
                   decadesLabel.setBounds(xpos, ypos, xwidth, yheight);     // power "10" above decades
                   findtheposition(960,95,70,15);
                   monadesLabel.setBounds(xpos, ypos, xwidth, yheight);  // power "1" above monades
                   findtheposition(870,120,70,50);
                   UpdecLabel.setIcon(numberWIcon);
		           UpdecLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textUpdecLabel.setBounds(xpos, ypos, xwidth, yheight);
		    	   findtheposition(870,180,70,50);
                   dec1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textdec1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           String dec1st=Integer.toString(decades1ofOp);
		           textdec1lastLabel.setText(dec1st);
		           findtheposition(780,250,45,38);
      		       plus1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           findtheposition(960,180,70,50);
	               mon1lastLabel.setIcon(numberGIcon);    // monades
		           mon1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textmon1lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           String mon1st=Integer.toString(monades1ofOp);
		           textmon1lastLabel.setText(mon1st);
		           findtheposition(870,240,70,50);
	               dec2lastLabel.setIcon(numberGIcon);    // decades
		           dec2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textdec2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           String dec2nd=Integer.toString(decades2ofOp);
		           textdec2lastLabel.setText(dec2nd);
		           findtheposition(960,240,70,50);
	               mon2lastLabel.setIcon(numberGIcon);
		           mon2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textmon2lastLabel.setBounds(xpos, ypos, xwidth, yheight);
		           String mon2nd=Integer.toString(monades2ofOp);
		           textmon2lastLabel.setText(mon2nd);
		    	   findtheposition(850,295,200,10);
		           lineLabel.setBounds(xpos, ypos, xwidth, yheight);
		           findtheposition(870,308,70,50);// numbers results concerning current case
	               decOfAddLabel.setIcon(numberWIcon);
		           decOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textdecOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		           findtheposition(960,308,70,50);
	               monOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		           textmonOfAddLabel.setBounds(xpos, ypos, xwidth, yheight);
		    	   // initializations
		           textanswerOfAddLabel.setText("");
	               answerOfAddLabel.setIcon(numberWIcon);
	               monOfAddLabel.setIcon(numberWIcon);
	           if(theoperation==1){

                   dec1lastLabel.setIcon(numberGIcon);
                   mon1lastLabel.setIcon(numberGIcon);
                  arc1Label.setIcon(arcB1Icon);
                  findtheposition(1035,205,30,60);
		          arc1Label.setBounds(xpos, ypos, xwidth, yheight);
                  findtheposition(1075,210,70,50);
			      UpmonLabel.setIcon(numberWIcon);
			      UpmonLabel.setBounds(xpos, ypos, xwidth, yheight);
			      textUpmonLabel.setBounds(xpos, ypos, xwidth, yheight);
		                  findtheposition(835,140,30,60);
		    	          arc2Label.setIcon(arcB2Icon);arc2Label.setBounds(xpos, ypos, xwidth, yheight);
		                  findtheposition(835,205,30,60);
		              	  arc3Label.setBounds(xpos, ypos, xwidth, yheight);
	           }
	           if(theoperation==2){
                   dec1lastLabel.setIcon(numberGlineIcon);    // decades
                   mon1lastLabel.setIcon(numberGlineIcon);
		               findtheposition(960,120,70,50);
		               UpmonLabel.setIcon(numberWIcon);
                       Thread.sleep(1000);
		               UpmonLabel.setBounds(xpos, ypos, xwidth, yheight);
		               textUpmonLabel.setBounds(xpos, ypos, xwidth, yheight);
                       findtheposition(835,140,40,130);
	    	    	   arc2Label.setIcon(arcC2Icon);arc2Label.setBounds(xpos, ypos, xwidth, yheight);
	    	    	   arc1Label.setIcon(arcC1Icon);
                       findtheposition(1035,140,40,130);
	           	       arc1Label.setBounds(xpos, ypos, xwidth, yheight);
	          	   }
	          	   
	           teacheracted=true;
	           wait=false;
	        } catch(Exception e){}

        }  //end of run of write2

	    
	    }  //end of class write 2

	    class giveinstructions implements Runnable{  // for instruction when buttons are pressed
	        
        	/**
        	 * Plays the clip chosen by theinstruction with every control disabled, sleeping a
        	 * fixed time per clip, then enables them again; the fifth button returns only in a
        	 * write strategy (towrite). wait is cleared once more after the try block, so it is
        	 * reset even when a sleep is interrupted.
        	 */
        	public void run(){
            try{
	           wait=true;
	           buttonsnotenabled();
	           instructions1b.setEnabled(false);instructions2b.setEnabled(false);
	           instructions3b.setEnabled(false);instructions4b.setEnabled(false);instructions5b.setEnabled(false);
	           teacherb.setEnabled(false);towriteb.setEnabled(false);teacher2b.setEnabled(false);towrite2b.setEnabled(false);
               Thread.sleep(100);	           
			   if(theinstruction==1){ Sound.play("Files/Sounds/towritenumberwithenter.wav");Thread.sleep(7200);} // to write the digits and enter
			   if(theinstruction==2){ Sound.play("Files/Sounds/todelete.wav");Thread.sleep(3300);} // to delete the last digit
			   if(theinstruction==3){ Sound.play("Files/Sounds/helpfromteachers.wav");Thread.sleep(3000);} // help from the teachers
			   if(theinstruction==4){ Sound.play("Files/Sounds/toworkliketeachers.wav");Thread.sleep(4000);} // work like the teachers
			   if(theinstruction==5){ Sound.play("Files/Sounds/towriteat.wav");Thread.sleep(7000);} // where to write
               instructions1b.setEnabled(true);instructions2b.setEnabled(true);
               instructions3b.setEnabled(true);instructions4b.setEnabled(true);
               if(towrite){instructions5b.setEnabled(true);}
               teacherb.setEnabled(true);teacher2b.setEnabled(true);towriteb.setEnabled(true);towrite2b.setEnabled(true);
               buttonsenabled();
               wait=false;
			} catch(Exception e){}
		wait=false;
        }  //end of run of giveinstructions

	    
	}  // end of class giveinstructions
    
}//end of class NewFrame
