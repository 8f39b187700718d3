/*
 * Opens a password-authenticated SSH session on port 22 and either runs one command or uploads
 * certificate files over SFTP. In exec mode, output lines are collected until the stream ends or
 * the root shell banner appears. In SFTP mode the result is an empty string. After a successful
 * call the session is disconnected and the method waits ten seconds before returning. Any failure
 * becomes a VcenterInternalServerException with the registration error code.
 */
package com.soltevo.vcenter.util;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.soltevo.vcenter.exception.VcenterInternalServerException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class JschUtil {
	
	private final JSch jsch;
	
    @Value("${root.ca.cert}")
    private String rootCACert;

	
	public JschUtil(JSch jsch) {
        this.jsch = jsch;
    }
		
	private static final Logger logger = LoggerFactory.getLogger(JschUtil.class);

	/**
	 * command is ignored when sftp is true. In exec mode each line gets a trailing comma, so
	 * output lines "a" and "b" return "a,b,".
	 */
	public String executeCommands(String command, String host, String host_user, String host_password, boolean sftp) throws VcenterInternalServerException {
		StringBuffer data = new StringBuffer();
		Session session = null;
		try {

			session = jsch.getSession(host_user, host, 22);
			Properties config = new Properties(); 
            config.put("StrictHostKeyChecking", "no");
            session.setConfig(config);

			session.setPassword(host_password);
			session.connect();
						
			if(sftp == true) {
				Channel channel = session.openChannel("sftp");
		        channel.connect();
		        ChannelSftp sftpChannel = (ChannelSftp) channel;
		        String certSource = rootCACert + "/*";
		        sftpChannel.put(certSource, "/root/netapp/astra");
		        sftpChannel.exit();
				channel.disconnect();
			} else {
				Channel channel = session.openChannel("exec");
				((ChannelExec) channel).setCommand(command);
				// A null input stream sends nothing to the remote command's stdin; stderr goes to
				// this process's System.err, and the true flag keeps that stream open when the
				// channel closes.
				channel.setInputStream(null);
				((ChannelExec) channel).setErrStream(System.err, true);
				InputStream input = channel.getInputStream();
				channel.connect();
				logger.debug("Channel Connected to machine " + host + " server with command: " + command);
				
				try {
					InputStreamReader inputReader = new InputStreamReader(input);
					BufferedReader bufferedReader = new BufferedReader(inputReader);
					String line = null;
					while ((line = bufferedReader.readLine()) != null) {
						// output after the root shell banner is not collected
						if (line.equalsIgnoreCase("Shell access is granted to root")) {
							break;
						}
						data.append(line);
						data.append(",");
						logger.info(line);
					}
					bufferedReader.close();
					inputReader.close();
				} catch (IOException ex) {
					logger.error("Eror reading input stream fromvcenter: ", ex);
					ex.printStackTrace();
					// Rethrown so the outer catch disconnects the session and wraps the error.
					throw ex;
				}
				channel.disconnect();	
			}
			
			session.disconnect();
			// This pause delays every successful return by ten seconds; an interrupt during it is
			// caught below and reported as a failure.
			TimeUnit.SECONDS.sleep(10);
		} catch (Exception ex) {
			// The session is still null if getSession threw, so the disconnect is guarded.
			if (session != null) {
				session.disconnect();
			}
			logger.error("Error occured while communicating with Vcenter: ", ex);
			throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE, ex.getLocalizedMessage());
		}
		return data.toString();
	}

}
